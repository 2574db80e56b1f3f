package internal;

/**
 * Kotlin's null checks under the names these callers use: see runtime.Intrinsics.
 */
public final class Intrinsics extends runtime.Intrinsics {

    private Intrinsics() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkValueNotNull(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }
}
