package coroutines;

/**
 * kotlinx.coroutines' default dispatcher (Dispatchers.Default) under the name these callers read it from.
 */
public final class DispatcherDefaults {
    public static final scheduling.DefaultDispatcher DEFAULT = new scheduling.DefaultDispatcher();

    private DispatcherDefaults() {
    }
}
