// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package b2;

import android.view.View;
import android.view.ViewGroup;

public final class a_2 {
    private a_2() {
    }

    /** Puts the view in the given state: 1 removed from its parent, 2 visible, 3 gone, 4 invisible. */
    public static void a(Object state, View view) {
        if (!(state instanceof Integer) || view == null) {
            return;
        }
        switch ((Integer) state) {
            case 1:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return;
            case 2:
                view.setVisibility(View.VISIBLE);
                return;
            case 3:
                view.setVisibility(View.GONE);
                return;
            case 4:
                view.setVisibility(View.INVISIBLE);
                return;
            default:
        }
    }
}
