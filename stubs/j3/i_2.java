// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package j3;

/** A stored piece of work (never built here): b() says whether it waits for conditions. */
public class i_2 {
    public boolean b() {
        return false;
    }
}
