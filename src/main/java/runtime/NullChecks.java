package runtime;

/**
 * Kotlin's null and equality checks under the names these callers use: see runtime.Intrinsics.
 */
public final class NullChecks extends Intrinsics {

    private NullChecks() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccessException(name);
    }
}
