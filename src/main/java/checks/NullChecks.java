package checks;

/**
 * Kotlin's null and equality checks under the names these callers use: see runtime.Intrinsics.
 */
public final class NullChecks extends runtime.Intrinsics {

    private NullChecks() {
    }

    public static void requireParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void requireValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }
}
