/*
 * Frame layout that can draw a grid over its area and reads touches as taps or swipes from the top
 * edge. toggleSnapToGrid flips the grid, stores the new state through a content provider update
 * and redraws. A down event records the raw start point and marks a tap as possible; movement past
 * the touch slop or a cancel clears that mark. On release, the stored click listener fires, or
 * failing that, a long enough swipe that began near the top shows the owning activity's action
 * bar.
 */
package com.ixvinix.overlay.view.drag;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import com.ixvinix.overlay.model.provider.preferences.MultiProvider;
import com.bumptech.glide.d_2;

import listeners.SwipeListener;

import format.StringFormatter;

import settings.SettingsValue;

import app.overlay.support.Prefs;

import core.AppContext;

public class DragLayer extends FrameLayout {

    public final Paint gridPaint = new Paint();
    /**
     * Recomputed on every grid draw: one sixteenth of the width in portrait, of the height in
     * landscape.
     */
    public int gridSize;

    public boolean gridVisible;
    /**
     * Used twice on release: as the height of the top band a swipe must start in, and as the least
     * vertical travel it needs.
     */
    public int swipeDistance;

    public final int touchSlop;
    /**
     * True from a down event until movement past the slop, a cancel or the release; true at
     * release means the gesture counts as a click.
     */
    public boolean dragging;
    public int touchStartX;
    public int touchStartY;

    public OnClickListener clickListener;
    public SwipeListener swipeListener;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();

        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cardOffColor, tv, true);
        gridPaint.setColor(tv.data);

        // ViewGroups skip onDraw by default; without this the grid would never be painted.
        setWillNotDraw(false);
    }

    public final void toggleSnapToGrid() {
        gridVisible = !gridVisible;
        SharedPreferences preferences = Prefs.preferences;
        int providerCode = MultiProvider.code;
        // Persist the new state through the preferences content provider
        Uri uri = d_2.e(4, gridVisible, "prefs_snap_to_grid_state");
        ContentValues values = StringFormatter.contentValues("key", "prefs_snap_to_grid_state");
        values.put("value", Boolean.valueOf(gridVisible));
        OverlaysApp app = OverlaysApp.instance;
        AppContext.get().getContentResolver().update(uri, values, null, null);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (gridVisible) {
            int orientation = getResources().getConfiguration().orientation;
            // Example: 1080x1920 portrait gives gridSize 67, 15 vertical lines at 67 to 1005 and
            // 1920/67 = 28 horizontal lines.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                int x = getMeasuredWidth();
                int y = getMeasuredHeight();
                gridSize = x / 16;
                for (int i = 1; i < 16; i++) {
                    canvas.drawLine(i * gridSize, 0, gridSize * i, y, gridPaint);
                }

                for (int i = 1; i <= (y / gridSize); i++) {
                    canvas.drawLine(0, i * gridSize, x, gridSize * i, gridPaint);
                }
            } else {
                // In landscape the sixteen divisions run down the height, so 1920x1080 gives
                // gridSize 67, 15 horizontal lines and 28 vertical ones, the same cell size as
                // portrait on that screen.
                int x = getMeasuredHeight();
                int y = getMeasuredWidth();
                gridSize = x / 16;
                for (int i = 1; i < 16; i++) {
                    canvas.drawLine(0, i * gridSize, y, gridSize * i, gridPaint);
                }
                for (int i = 1; i <= (y / gridSize); i++) {
                    canvas.drawLine(i * gridSize, 0, gridSize * i, x, gridPaint);
                }
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture is neither a click nor a swipe.
                dragging = false;

                return super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_UP: {
                // A click takes priority; the swipe test only runs when the tap was already
                // cancelled by movement. Example with swipeDistance 100: a press at raw y 40
                // released at 260 moved 220, so the action bar is shown.
                if (dragging && clickListener != null) {
                    clickListener.onClick(this);
                } else if (touchStartY < swipeDistance
                        && Math.abs(event.getRawY() - touchStartY) > swipeDistance) {
                    // Swipe down from the top edge shows the action bar again
                    if (swipeListener != null) {
                        // The listener is never called itself: it must be a SettingsValue whose
                        // owner is a ProfileOverlaysActivity, reached by casting.
                        ProfileOverlaysActivity activity =
                                (ProfileOverlaysActivity) ((SettingsValue) swipeListener).owner;
                        if (!activity.getSupportActionBar().isShowing()) {
                            activity.getSupportActionBar().show();
                            activity.updateToolbarState(true);
                        }
                    }
                }
                dragging = false;

                return super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_DOWN: {
                dragging = true;
                touchStartX = (int) event.getRawX();
                touchStartY = (int) event.getRawY();

                // Consuming the down event is what makes later move and up events arrive here.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                int xDiff = (int) Math.abs(event.getRawX() - touchStartX);
                int yDiff = (int) Math.abs(event.getRawY() - touchStartY);
                if (xDiff > touchSlop || yDiff > touchSlop) {
                    dragging = false;
                }

                return super.onTouchEvent(event);
            }
            default: {
                return super.onTouchEvent(event);
            }
        }
    }

    /**
     * The listener is kept only in this class and not passed to the base View, so clicks are
     * reported solely from the release branch of onTouchEvent.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void setOnSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setSwipeDistance(int distanceFromTop) {
        swipeDistance = distanceFromTop;
    }
}
