// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package s0;

/** Work done off the main thread whose result is posted back. */
public interface b_2 {
    Object call() throws Exception;
}
