package coroutines;

/**
 * kotlinx.coroutines' default dispatcher (Dispatchers.Default) under the name these callers read it from.
 */
public final class Dispatchers {
    public static final scheduling.CoroutineContext DEFAULT = new scheduling.CoroutineContext();

    private Dispatchers() {
    }
}
