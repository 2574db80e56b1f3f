// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package a3;

import android.util.Log;

/** The work log: e() gives it; b() notes a step, d() an error, f() a cancellation. */
public final class n_2 {
    private static final n_2 INSTANCE = new n_2();

    public static n_2 e() {
        return INSTANCE;
    }

    public void b() {
    }

    public void d(String tag, String message) {
        Log.e(tag, message);
    }

    public void d(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void f(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }
}
