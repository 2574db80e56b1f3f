package callbacks;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.ixvinix.overlay.OverlaysApp;

/**
 * ViewDragHelper.Callback under the name the drawer's drag rules extend; getApp gives the running
 * application to the deferred tasks that send broadcasts from it.
 */
public abstract class DragCallback extends ViewDragHelper.Callback {
    public static OverlaysApp getApp() {
        return OverlaysApp.instance;
    }

    /*
     * The drawer's drag rules are written with some parameters in another order, or fewer of
     * them, than ViewDragHelper.Callback has; these hand each real call to that form.
     */

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return tryCaptureView(pointerId, child);
    }

    public boolean tryCaptureView(int pointerId, View child) {
        return false;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return clampViewPositionHorizontal(left, child);
    }

    public int clampViewPositionHorizontal(int left, View child) {
        return 0;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return clampViewPositionVertical(top, child);
    }

    public int clampViewPositionVertical(int top, View child) {
        return 0;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        onViewPositionChanged(changedView, left, top);
    }

    public void onViewPositionChanged(View changedView, int left, int top) {
    }

    @Override
    public void onEdgeTouched(int edgeFlags, int pointerId) {
        onEdgeTouched(edgeFlags);
    }

    public void onEdgeTouched(int edgeFlags) {
    }
}
