// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package protos;

public class s_2 {
    /** The message being built. */
    public Object y;

    public s_2(Object message) {
        this.y = message;
    }

    /** Makes y safe to change; it is never shared, so nothing is copied. */
    public void j() {
    }
}
