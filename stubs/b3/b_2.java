// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package b3;

/** Told when a piece of work finished, and whether it must run again. */
public interface b_2 {
    void a(String workSpecId, boolean needsReschedule);
}
