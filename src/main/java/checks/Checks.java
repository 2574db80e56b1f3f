package checks;

/**
 * Kotlin's null and equality checks under the names these callers use: see runtime.Intrinsics.
 */
public final class Checks extends runtime.Intrinsics {

    private Checks() {
    }

    public static void checkParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }
}
