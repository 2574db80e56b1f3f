package checks;

/**
 * Kotlin's null and equality checks under the name these callers use: see runtime.Intrinsics.
 */
public final class ObjectChecks extends runtime.Intrinsics {

    private ObjectChecks() {
    }
}
