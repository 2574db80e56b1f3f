package app.lang;

/**
 * Kotlin's null and equality checks under the name these callers use: see runtime.Intrinsics.
 */
public final class NullChecks extends runtime.Intrinsics {

    private NullChecks() {
    }
}
