package futures;

import java.util.concurrent.Executor;

/**
 * One listener in a future's list of listeners: what to run, where, and the next listener.
 */
public final class ListenerNode {
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
