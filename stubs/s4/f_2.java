// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package s4;

public class f_2 {
    public Object a;
    public Object b;
    public Object d;
    public Object e;
    public Object f;

    public static Object l(w6.g1_2 player, wb.w_2 libraries, y7.w_2 current, w6.u1_2 extra) {
        return null;
    }

    public void t(Object time) {
    }
}
