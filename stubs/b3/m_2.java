// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package b3;

/** A scheduler of work (never built here): k takes the work to run by id. */
public class m_2 {
    public final Starter k = new Starter();

    public static class Starter {
        public void g(String workSpecId, s4.b_2 runtimeExtras) {
        }
    }
}
