// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (the core
// library's window-insets animation dispatch): just enough for that code to compile, doing nothing
// harmful.
package app.insets;

import android.view.View;

public final class g1_2 {
    private g1_2() {
    }

    /** Tells the view's callback that an insets animation is about to run; no callback is kept here. */
    public static void h(View view, Object callback) {
    }
}
