package lf;

/**
 * Kotlin's null and equality checks under the names these callers use: see runtime.Intrinsics.
 */
public final class Intrinsics extends runtime.Intrinsics {

    private Intrinsics() {
    }

    public static void throwUninitializedProperty(String name) {
        throwUninitializedPropertyAccessException(name);
    }

    public static void e(String name, Object value) {
        checkNotNullParameter(name, value);
    }
}
