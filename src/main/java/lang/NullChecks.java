package lang;

/**
 * Kotlin's null checks under the names these callers use: see runtime.Intrinsics.
 */
public final class NullChecks extends runtime.Intrinsics {

    private NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }
}
