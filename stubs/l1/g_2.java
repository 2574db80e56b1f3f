// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package l1;

public abstract class g_2 {
    /** Starts loading; the loader reports to the callback held by j. */
    public abstract void a(j loader);
}
