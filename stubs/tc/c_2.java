// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package tc;

/** An upload queue with exponential backoff (never built here). */
public class c_2 {
    /** Uploads per minute. */
    public double a = 1.0;
    /** The backoff base. */
    public double b = 2.0;
    public final Counter i = new Counter();

    public static class Counter {
        public final java.util.concurrent.atomic.AtomicInteger y = new java.util.concurrent.atomic.AtomicInteger();
    }

    /** The number of retries so far. */
    public double a() {
        return i.y.get();
    }

    /** Sends a report; nothing is sent here. */
    public void b(mc.a_2 report, ma.h source) {
    }
}
