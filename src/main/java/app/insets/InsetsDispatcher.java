package app.insets;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat's inset passes for ViewInsets: a view's own pass and the dispatch to a child.
 */
public final class InsetsDispatcher {

    private InsetsDispatcher() {
    }

    /** Lets the view apply the insets itself and returns what it leaves. */
    public static ViewInsets applyToView(View view, ViewInsets insets) {
        return new ViewInsets(ViewCompat.onApplyWindowInsets(view, insets.impl));
    }

    /** Dispatches the insets to the child (and its own children) and returns what it leaves. */
    public static ViewInsets dispatchToChild(View child, ViewInsets insets) {
        return new ViewInsets(ViewCompat.dispatchApplyWindowInsets(child, insets.impl));
    }
}
