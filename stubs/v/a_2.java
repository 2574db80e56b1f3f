// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package v;

public class a_2 {
    public Object a;
    public Object b = new java.util.HashMap();
}
