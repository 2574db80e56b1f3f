// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package y7;

public class b0_2 {
    /** Tells the listener a load started; nothing listens. */
    public void w(int windowIndex, Object mediaPeriodId, Object loadData) {
    }
}
