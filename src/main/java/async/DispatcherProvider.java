package async;

/**
 * kotlinx.coroutines' default dispatcher (Dispatchers.Default) under the name these callers read it from.
 */
public final class DispatcherProvider {
    public static final scheduling.WorkDispatcher DEFAULT = new scheduling.WorkDispatcher();

    private DispatcherProvider() {
    }
}
