// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package g9;

/** An ad signal request: its data (a) and the web view it is for (b). */
public class a_2 {
    public Object a;
    public android.webkit.WebView b;
}
