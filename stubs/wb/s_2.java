// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package wb;

public class s_2 {
    /** The libraries it lists; none. */
    public m0_2 l() {
        return new m0_2();
    }
}
