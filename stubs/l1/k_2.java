// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package l1;

public class k_2 {
    public final Object x;

    public k_2(Object context) {
        this.x = context;
    }
}
