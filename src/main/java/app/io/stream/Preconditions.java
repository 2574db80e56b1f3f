package app.io.stream;

import executors.IntConstant;

public abstract class Preconditions {

    public static final IntConstant PRIMARY_CONSTANT = new IntConstant(1);
    public static final IntConstant SECONDARY_CONSTANT = new IntConstant(2);

    /**
     * Checks that the given argument is not null.
     */
    public static void checkNotNull(Object arg) {
        // Same check with a fixed message; use checkNotNullWithMessage for a specific one.
        checkNotNullWithMessage("Argument must not be null", arg);
    }

    /**
     * Checks that the given argument is not null.
     */
    public static void checkNotNullWithMessage(String message, Object arg) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} with the given message if the test is false.
     */
    public static void checkArgument(String message, boolean test) {
        // Passes when test is true, so the condition must state what is required.
        if (!test) {
            throw new IllegalArgumentException(message);
        }
    }
}
