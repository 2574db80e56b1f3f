/*
 * Moves an overlay view across the screen by following raw touch coordinates. handleTouch records
 * the down point and starts a drag only after the pointer passes the system touch slop. On each
 * later move it shifts either the window layout position or the FrameLayout margins by the delta.
 * It then writes the new position into the holder's OverlayConfig, using the landscape fields when
 * altPosition is set. A release ends the drag and forwards a pending stop to the callback.
 */
package app.ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.ads.task.SwitchTaskRunnable;
import app.analytics.Logger2;
import app.overlay.model.OverlayConfig;
import app.util.AppUtils;
import com.ixvinix.overlay.view.OverlayHolder;

public final class DragTouchHandler {
    public static final int STATE_IDLE = 0;
    public final WindowManager windowManager;
    /**
     * Raw coordinates of the last handled point; they are reset after every move, so each move
     * applies only the delta since the previous event.
     */
    public int downX;
    public int downY;
    /**
     * True from the moment the slop is crossed until the next up or cancel.
     */
    public boolean dragging;
    /**
     * When set, this must be an OverlayServiceController, because handleTouch casts it to that
     * type on release.
     */
    public ContextWrapper callback;
    public final int touchSlop;
    public final int minSize;
    /**
     * Nothing in this class sets it to true; handleTouch only reads it and clears it before
     * forwarding a stop.
     */
    public boolean stopPending;
    public boolean moved;
    public android.view.WindowManager.LayoutParams layoutParams;
    public FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Screen size from AppUtils.getScreenSize; a move that would push the view's right or bottom
     * edge past these bounds is dropped on that axis.
     */
    public int maxX;
    public int maxY;
    /**
     * When true, positions are saved into locationXLand and locationYLand instead of locationX and
     * locationY.
     */
    public boolean altPosition;
    /** Resize state that OverlayHolder keeps here while a resize handle is dragged. */
    public int startX;
    public int startY;
    public boolean resizing;
    public android.view.WindowManager.LayoutParams windowParams;
    public FrameLayout.LayoutParams frameParams;

    /**
     * The bounds read here stay fixed until setAltPosition reads the screen size again.
     */
    public DragTouchHandler(WindowManager windowManager, Context ctx) {
        this.windowManager = windowManager;
        maxX = AppUtils.getScreenSize()[0];
        maxY = AppUtils.getScreenSize()[1];
        minSize = com.bumptech.glide.f_2.m(ctx, 60);
        ViewConfiguration vc = ViewConfiguration.get(ctx);
        // The scaled slop is the distance a touch must travel before handleTouch treats it as a
        // drag.
        touchSlop = vc.getScaledTouchSlop();
    }

    /**
     * Returns false for down, move, up and cancel, and true for every other action.
     */
    public final boolean handleTouch(OverlayHolder holder, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = (int) event.getRawX();
                this.downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the pointer has moved more than touchSlop on either axis, nothing moves.
                // With a slop of 8, a down at (100,100) and a move to (105,110), dy is 10, which
                // is more than 8, so dragging starts.
                if (!dragging) {
                    float dx = Math.abs(event.getRawX() - downX);
                    float dy = Math.abs(event.getRawY() - downY);
                    if (dx > touchSlop || dy > touchSlop) {
                        // The anchor is reset at the start of the drag, so the distance covered
                        // while crossing the slop is not applied and the view does not jump.
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        dragging = true;
                        // Posts a SwitchTaskRunnable built with 9, this handler and the holder to
                        // the main looper, to run 200 ms after the drag starts.
                        new Handler(Looper.getMainLooper()).postDelayed(new SwitchTaskRunnable(9, this, holder, false), 200);
                    }
                } else {
                    if (holder.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                        // handle window params overlays
                        layoutParams = (android.view.WindowManager.LayoutParams) holder.getLayoutParams();
                        // The new position is the old position plus the delta since the last
                        // handled point. For example, x 50, downX 300 and rawX 320 give newX 70.
                        int newX = (int) (layoutParams.x + (event.getRawX() - downX));
                        int newY = (int) (layoutParams.y + (event.getRawY() - downY));

                        // Each axis is bounded on its own, so a rejected x keeps its old value
                        // while y may still move. With maxX 1080, width 300 and newX 800, the sum
                        // 1100 is more than 1080, so x stays.
                        if (newX + layoutParams.width <= maxX && newX >= 0) {
                            layoutParams.x = newX;
                        }
                        // A MATCH_PARENT height never moves vertically. The constant is negative,
                        // so without this test newY plus the height could pass the bound check.
                        if (layoutParams.height != android.view.WindowManager.LayoutParams.MATCH_PARENT && newY + layoutParams.height <= maxY && newY >= 0) {
                            layoutParams.y = newY;
                        }
                        // The anchor is reset even when a bound rejected the move, so pushing
                        // against an edge does not build up an offset that would jump later.
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        com.bumptech.glide.f_2.e0(windowManager, layoutParams, holder);
                        // The saved position is updated after every applied move, so the config
                        // matches where the view now sits.
                        OverlayConfig od = holder.overlayData;
                        if (altPosition) {
                            od.locationXLand = layoutParams.x;
                            od.locationYLand = layoutParams.y;
                        } else {
                            od.locationX = layoutParams.x;
                            od.locationY = layoutParams.y;
                        }
                    } else {
                        // Frame layout
                        frameLayoutParams = (FrameLayout.LayoutParams) holder.getLayoutParams();
                        // This branch needs the holder's layout params to be
                        // FrameLayout.LayoutParams. It uses the same delta, bounds and anchor
                        // rules on the margins, but has no MATCH_PARENT height exception.
                        int newX = (int) (frameLayoutParams.leftMargin + (event.getRawX() - downX));
                        int newY = (int) (frameLayoutParams.topMargin + (event.getRawY() - downY));

                        if (newX + frameLayoutParams.width <= maxX && newX >= 0) {
                            frameLayoutParams.leftMargin = newX;
                        }
                        if (newY + frameLayoutParams.height <= maxY && newY >= 0) {
                            frameLayoutParams.topMargin = newY;
                        }
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        // Setting the params again applies the changed margins to the view.
                        holder.setLayoutParams(frameLayoutParams);
                        OverlayConfig od = holder.overlayData;
                        if (altPosition) {
                            od.locationXLand = frameLayoutParams.leftMargin;
                            od.locationYLand = frameLayoutParams.topMargin;
                        } else {
                            od.locationX = frameLayoutParams.leftMargin;
                            od.locationY = frameLayoutParams.topMargin;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel without a drag does nothing, so a plain tap leaves the overlay
                // where it is.
                if (dragging) {
                    dragging = false;
                    // A stop is forwarded only when a callback and a pending stop both exist. The
                    // flag is cleared before the call, so it is forwarded once per drag.
                    if (callback != null && stopPending) {
                        Logger2.INSTANCE.info("j", "Stop dragging");
                        stopPending = false;
                        ((OverlayServiceController) callback).stopDraggingOverlay(holder);
                    }
                }
                break;
            default:
                return true;
        }
        return false;
    }

    /**
     * Besides switching which fields hold positions, this reads the screen size again so the move
     * bounds match the current screen.
     */
    public final void setAltPosition(boolean altPosition) {
        maxX = AppUtils.getScreenSize()[0];
        maxY = AppUtils.getScreenSize()[1];
        this.altPosition = altPosition;
    }
}
