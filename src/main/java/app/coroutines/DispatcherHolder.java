package app.coroutines;

/**
 * kotlinx.coroutines' default dispatcher (Dispatchers.Default) under the name these callers read it from.
 */
public final class DispatcherHolder {
    public static final app.scheduler.BackgroundDispatcher defaultDispatcher = new app.scheduler.BackgroundDispatcher();

    private DispatcherHolder() {
    }
}
