package app.dispatch;

/**
 * kotlinx.coroutines' main-thread dispatcher (Dispatchers.Main) under the name these callers read it from.
 */
public final class MainDispatcherHolder {
    public static final kotlinx.coroutines.MainCoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatcherHolder() {
    }
}
