package assertions;

import com.google.common.base.Preconditions;

/**
 * Guava's checkArgument under the name these callers use.
 */
public final class StateChecks {

    private StateChecks() {
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
