// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package l1;

public class j {
    public final Object callback;
    public final java.util.concurrent.ThreadPoolExecutor executor;

    public j(Object callback, java.util.concurrent.ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
