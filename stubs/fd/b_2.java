// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package fd;

public class b_2 {
    public Object get() {
        return null;
    }
}
