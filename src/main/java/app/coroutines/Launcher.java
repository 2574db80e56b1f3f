package app.coroutines;

/**
 * kotlinx.coroutines' launch under the name these callers use: see coroutines.BuildersKt.
 */
public final class Launcher extends coroutines.BuildersKt {

    private Launcher() {
    }
}
