package drag;

import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * ViewDragHelper under the members its first-commit callers use (the drawer's and the bottom
 * sheet's drag code): each call is handed to the real helper.
 */
public final class DragHelper {
    public final ViewDragHelper helper;
    /** The edge size of the helper, in pixels. */
    public int edgeSize;
    /** The view being dragged, or null. */
    public View capturedView;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
        this.edgeSize = helper.getEdgeSize();
    }

    public static DragHelper create(ViewGroup parent, float sensitivity, ViewDragHelper.Callback callback) {
        return new DragHelper(ViewDragHelper.create(parent, sensitivity, callback));
    }

    public boolean settleCapturedViewAt(int left, int top) {
        return helper.settleCapturedViewAt(left, top);
    }

    public boolean smoothSlideViewTo(View view, int left, int top) {
        return helper.smoothSlideViewTo(view, left, top);
    }

    /** One settling step; true while the view is still moving. */
    public boolean continueSettling() {
        boolean moving = helper.continueSettling(true);
        capturedView = helper.getCapturedView();
        return moving;
    }

    public void captureChildView(int pointerId, View view) {
        helper.captureChildView(view, pointerId);
        capturedView = view;
    }
}
