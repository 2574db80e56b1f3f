// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package sd;

public class f_2 {
    /** Sends the request; nothing is sent. */
    public void d(protos.s_2 request, ud.i_2 callback) {
    }
}
