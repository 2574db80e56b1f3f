package async;

/**
 * kotlinx.coroutines' launch under the name these callers use: see coroutines.BuildersKt.
 */
public final class CoroutineDispatchers extends coroutines.BuildersKt {

    private CoroutineDispatchers() {
    }
}
