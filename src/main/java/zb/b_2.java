package zb;

import android.view.View;

import app.views.ViewFinder;

/**
 * View-binding lookups under the short name some callers use: n finds a view by id among the
 * root's children.
 */
public final class b_2 {
    private b_2() {
    }

    public static View n(int id, View rootView) {
        return ViewFinder.findChildViewById(id, rootView);
    }
}
