package scope;

/**
 * kotlinx.coroutines' launch under the name these callers use: see coroutines.BuildersKt.
 */
public final class BuildersKt extends coroutines.BuildersKt {

    private BuildersKt() {
    }
}
