// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package wb;

public class w_2 {
    /** The list as this type; an empty one. */
    public static w_2 s(m0_2 list) {
        return new w_2();
    }
}
