// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package b3;

/** Runs one piece of work (never built here). */
public class n_2 {
    public static final String Y = "WM-WorkerWrapper";

    /** The work: c is its worker class name. */
    public Spec J = new Spec();
    public androidx.work.ListenableWorker K;
    public com.google.common.util.concurrent.ListenableFuture W;
    public a3.m_2 M;

    public static class Spec {
        public String c;
    }

    /** The work has finished. */
    public void b() {
    }
}
