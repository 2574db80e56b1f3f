package wrappers;

import android.view.View;

/**
 * Holds one view of a small overlay's layout (the screenshot button).
 */
public final class ViewWrapper {
    public final View view;
    public final int kind;

    public ViewWrapper(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
