package pool;

import java.util.ArrayDeque;

/**
 * A pool of reusable objects: callers poll queue under the pool's lock and hand objects back
 * with release.
 */
public final class ObjectQueue {
    public final int kind;
    public final ArrayDeque queue = new ArrayDeque();

    public ObjectQueue(int kind) {
        this.kind = kind;
    }

    public synchronized void release(Object item) {
        queue.offer(item);
    }
}
