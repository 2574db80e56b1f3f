/*
 * Drag callback for one edge of a DrawerLayout: it captures only unlocked drawer views on its own
 * gravity side, clamps their horizontal movement between fully hidden and fully shown, turns each
 * position into an open fraction, and settles the view open or closed on release. An edge touch
 * posts the shared kind-0 DeferredTask after 160 ms to peek the drawer, and capturing a view
 * clears its peeking flag and closes the opposite drawer. dragHelper must be assigned before any
 * drag event arrives.
 */
package tasks;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerInternals;
import androidx.drawerlayout.widget.DrawerLayout;

import callbacks.DragCallback;
import drag.DragHelper;

public final class DrawerDragCallback
extends DragCallback {
    public DragHelper dragHelper;
    public final DrawerLayout drawerLayout;
    /**
     * Kind-0 peek task created once and posted again on every edge touch.
     */
    public final DeferredTask closeRunnable;
    public final int gravity;

    public DrawerDragCallback(DrawerLayout drawerLayout, int n) {
        this.drawerLayout = drawerLayout;
        this.closeRunnable = new DeferredTask(this, 0);
        this.gravity = n;
    }

    @Override
    public final void onViewDragStateChanged(int n) {
        DrawerInternals.updateDrawerState(this.drawerLayout, n, this.dragHelper.capturedView);
    }

    @Override
    public final void onViewPositionChanged(View view, int n, int n2) {
        n2 = view.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        // Open fraction: for a left drawer of width 300 at left -150 it is (-150 + 300) / 300 =
        // 0.5; for a right drawer in a 1080 px layout at left 930 it is (1080 - 930) / 300 = 0.5;
        // at 0 the view is hidden.
        float f = DrawerInternals.isOnSide(drawerLayout, Gravity.LEFT, view) ? (float)(n + n2) : (float)(drawerLayout.getWidth() - n);
        f /= (float)n2;
        DrawerInternals.setDrawerViewOffset(this.drawerLayout, view, f);
        n = f == 0.0f ? View.INVISIBLE : View.VISIBLE;
        view.setVisibility(n);
        this.drawerLayout.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams)view.getLayoutParams();
        f2 = DrawerInternals.onScreen(layoutParams);
        int n = view.getWidth();
        if (DrawerInternals.isOnSide(this.drawerLayout, Gravity.LEFT, view)) {
            // A left drawer opens at x 0 on a rightward fling, or with no velocity when more than
            // half is on screen, and otherwise hides at -width; the right drawer mirrors this with
            // parentWidth - width and parentWidth.
            n = f > 0.0f || f == 0.0f && f2 > 0.5f ? 0 : -n;
        } else {
            int n2 = this.drawerLayout.getWidth();
            n = f < 0.0f || f == 0.0f && f2 > 0.5f ? n2 - n : n2;
        }
        this.dragHelper.settleCapturedViewAt(n, view.getTop());
        this.drawerLayout.invalidate();
    }

    @Override
    public final boolean tryCaptureView(int n, View view) {
        int n2;
        DrawerLayout drawerLayout = this.drawerLayout;
        if (DrawerInternals.isDrawerView(drawerLayout, view) && DrawerInternals.isOnSide(drawerLayout, this.gravity, view) && drawerLayout.getDrawerLockMode(view) == 0) {
            n2 = 1;
            return n2 != 0;
        }
        n2 = 0;
        return n2 != 0;
    }

    @Override
    public final int clampViewPositionHorizontal(int n, View view) {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (DrawerInternals.isOnSide(drawerLayout, Gravity.LEFT, view)) {
            // A left drawer stays between -width and 0; a right drawer stays between parentWidth -
            // width and parentWidth.
            return Math.max(-view.getWidth(), Math.min(n, 0));
        }
        int n2 = drawerLayout.getWidth();
        return Math.max(n2 - view.getWidth(), Math.min(n, n2));
    }

    @Override
    public final int clampViewPositionVertical(int n, View view) {
        // Vertical position is pinned to the current top, so drags are horizontal only.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        if (DrawerInternals.isDrawerView(this.drawerLayout, view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final void onEdgeDragStarted(int n, int n2) {
        // Bit 1 is ViewDragHelper.EDGE_LEFT; any other edge picks the right drawer, and a locked
        // drawer is not captured.
        View view = (n & 1) == 1 ? DrawerInternals.findDrawerWithGravity(this.drawerLayout, Gravity.LEFT) : DrawerInternals.findDrawerWithGravity(this.drawerLayout, Gravity.RIGHT);
        if (view != null) {
            int n3 = this.drawerLayout.getDrawerLockMode(view);
            if (n3 != 0) return;
            this.dragHelper.captureChildView(n2, view);
        }
    }

    @Override
    public final void onEdgeTouched(int n) {
        this.drawerLayout.postDelayed(this.closeRunnable, 160L);
    }

    @Override
    public final void onViewCaptured(View view, int n) {
        DrawerInternals.setPeeking((DrawerLayout.LayoutParams)view.getLayoutParams(), false);
        int n2 = this.gravity;
        // The opposite gravity is used to find and close the other drawer.
        n = n2 == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT;
        if ((view = DrawerInternals.findDrawerWithGravity(this.drawerLayout, n)) == null) return;
        this.drawerLayout.closeDrawer(view, true);
    }
}
