// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package dc;

public class c_2 extends b_2 {
    /** Logs an analytics event; there is no analytics here. */
    public void a(String origin, String name, android.os.Bundle params) {
    }
}
