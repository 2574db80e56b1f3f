package layout;

import android.view.View;

/**
 * A view's padding plus the system insets on its top, left and right; updatePadding applies the
 * sum.
 */
public final class InsetPadding {
    public final View view;
    public final int baseLeft;
    public final int baseTop;
    public final int baseRight;
    public int insetTop;
    public int insetLeft;
    public int insetRight;

    public InsetPadding(View view) {
        this.view = view;
        this.baseLeft = view.getPaddingLeft();
        this.baseTop = view.getPaddingTop();
        this.baseRight = view.getPaddingRight();
    }

    public void updatePadding() {
        view.setPadding(baseLeft + insetLeft, baseTop + insetTop, baseRight + insetRight, view.getPaddingBottom());
    }
}
