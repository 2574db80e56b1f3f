// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package x6;

public class b_2 {
    public w6.g1_2 L;
    public s4.f_2 I;

    /** The time of an event that happens now. */
    public Object J() {
        return android.os.SystemClock.elapsedRealtime();
    }

    /** Sends an event to the listeners; there are none. */
    public void K(Object eventTime, int eventFlag, Object event) {
    }
}
