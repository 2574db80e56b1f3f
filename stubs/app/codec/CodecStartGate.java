// Stands in for the media codec callback of the player library (its internals, merged into the
// app's TaskRunnable): the state that a codec restart after a flush reads under one lock.
package app.codec;

public final class CodecStartGate {
    public final Object lock = new Object();
    public boolean isShutdown;
    public long pendingFlushCount;
    public IllegalStateException pendingError;
    /** Buffers that were queued before the flush. */
    public int pendingBuffers;

    /** Drops what was queued before the flush. */
    public void flushInternal() {
        synchronized (lock) {
            pendingBuffers = 0;
        }
    }
}
