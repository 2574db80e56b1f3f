// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package pc;

public interface t1_2 {
    /** Loading failed. */
    void h(Throwable error);
}
