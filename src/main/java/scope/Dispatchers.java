package scope;

/**
 * kotlinx.coroutines' default dispatcher (Dispatchers.Default) under the name these callers read it from.
 */
public final class Dispatchers {
    public static final scheduling.DefaultScheduler DEFAULT = new scheduling.DefaultScheduler();

    private Dispatchers() {
    }
}
