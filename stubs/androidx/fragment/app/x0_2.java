// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 and
// app.ads.loader.SharedHolder (the fragment library's pending view operation, which the library
// keeps package-private): just enough for that code to compile, doing nothing harmful.
package androidx.fragment.app;

import android.view.View;

public class x0_2 {
    /** The state the view is to end in. */
    public Object a;
    /** The fragment whose view is changed. */
    public Target c;

    public static class Target {
        public View l0;
    }
}
