package async;

import java.util.concurrent.Executor;

/**
 * Holds the listener a task calls when it is cancelled, with the lock it is read under and the executor it
 * runs on.
 */
public final class CancellationNotifier {
    public final Object lock = new Object();
    public final Executor executor;
    public CancelListener listener;

    public CancellationNotifier(Executor executor, CancelListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
