package coroutines;

/**
 * kotlinx.coroutines' launch under the name these callers use: see coroutines.BuildersKt.
 */
public final class CoroutineLauncher extends coroutines.BuildersKt {

    private CoroutineLauncher() {
    }
}
