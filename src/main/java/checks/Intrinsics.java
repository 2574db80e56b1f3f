package checks;

/**
 * Kotlin's null and equality checks under the name these callers use: see runtime.Intrinsics.
 */
public final class Intrinsics extends runtime.Intrinsics {

    private Intrinsics() {
    }
}
