// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package i3;

/** Tracks the work that waits for conditions: under lock H, by id in K and listed in L; M is told the list. */
public class a_2 {
    public final Object H = new Object();
    public final java.util.Map K = new java.util.HashMap();
    public final java.util.List L = new java.util.ArrayList();
    public Listener M = list -> {
    };

    public interface Listener {
        void b(java.util.List specs);
    }
}
