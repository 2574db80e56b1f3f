// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package protos;

public class t_2 {
    public Object value;

    /** A builder of a new, empty request. */
    public static s_2 A() {
        return new s_2(new t_2());
    }

    public static void v(t_2 request, o_2 value) {
        request.value = value;
    }

    public static void w(t_2 request, a0_2 value) {
        request.value = value;
    }

    public static void x(t_2 request, r_2 value) {
        request.value = value;
    }
}
