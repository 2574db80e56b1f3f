// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package a1;

public final class d_2 {
    private d_2() {
    }

    /** Hands a signal to the ad request; no request is made here. */
    public static void f(Object request, Object signals, Object callback) {
    }
}
