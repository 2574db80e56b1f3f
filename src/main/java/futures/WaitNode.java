package futures;

/**
 * One thread waiting in a future's get, and the next waiter.
 */
public final class WaitNode {
    public volatile Thread thread;
    public volatile WaitNode next;

    public WaitNode() {
        this.thread = Thread.currentThread();
    }
}
