package common;

import androidx.core.util.Preconditions;

/**
 * androidx.core's Preconditions.checkNotNull with a message, under the name these callers use.
 */
public final class Checks {

    private Checks() {
    }

    public static Object requireNonNull(String message, Object value) {
        return Preconditions.checkNotNull(value, message);
    }
}
