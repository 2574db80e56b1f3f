// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package l1;

public abstract class p_2 extends g_2 {
    public final Object I = new Object();
    public java.util.concurrent.Executor K;
}
