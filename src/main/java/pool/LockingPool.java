/*
 * Runs ObjectPool's acquire and release inside a synchronized block on one lock object, so
 * concurrent calls on the same pool cannot overlap. release passes the instance to g_2.e before
 * taking the lock.
 */
package pool;

import lf.g_2;
import recycling.ObjectPool;

public final class LockingPool extends ObjectPool {
    public final Object lock = new Object();

    public LockingPool(final int i) {
        super(i);
    }

    @Override
    public final Object acquire() {
        Object instance;
        synchronized (this.lock) {
            instance = super.acquire();
        }
        return instance;
    }

    @Override
    public final boolean release(final Object o) {
        g_2.e("instance", o);
        synchronized (this.lock) {
            return super.release(o);
        }
    }
}
