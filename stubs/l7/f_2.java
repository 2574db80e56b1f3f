// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package l7;

/** Builds an ad request out of bundles (never sent here). */
public class f_2 {
    public final int kind;
    public final android.os.Bundle extras = new android.os.Bundle();

    public f_2(int kind) {
        this.kind = kind;
    }

    public void o(android.os.Bundle bundle) {
        extras.putAll(bundle);
    }
}
