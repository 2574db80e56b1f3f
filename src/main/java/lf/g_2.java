package lf;

/**
 * Kotlin's null and equality checks under the short names these callers use: see runtime.Intrinsics.
 */
public final class g_2 extends runtime.Intrinsics {

    private g_2() {
    }

    /** checkNotNullParameter. */
    public static void e(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    /** checkNotNullExpressionValue. */
    public static void d(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void h(String name) {
        throwUninitializedPropertyAccessException(name);
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    /** checkNotNull. */
    public static void b(Object value) {
        checkNotNull(value);
    }
}
