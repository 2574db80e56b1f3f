/*
 * Shows a colored touch strip that opens or closes the sidebar when a horizontal finger movement
 * is detected. The constructor reads the stored strip color and, depending on the sidebar config
 * preference, either installs a click listener or registers itself as the touch listener. onTouch
 * records the position on down and, on up, compares it with the release point. Any horizontal
 * travel of more than one pixel, in either direction, calls toggleSidebar on the listener set
 * through setOnSwipeEventListener. Vertical travel is only logged.
 */
package com.ixvinix.overlay.view.sidebar;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import core.AppContext;
import app.analytics.Logger2;
import app.overlay.support.Prefs;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.SidebarService;
import com.bumptech.glide.d_2;

import listeners.SwipeEventListener;

/**
 * An area that listens to touch events and swipe gestures
 * and passes swipes on to the sidebar service
 */
public class SwipeArea extends LinearLayout implements View.OnTouchListener {

    public final String tag = "SwipeArea";

    /**
     * Pixel coordinates relative to this view; downX and downY are kept from the down event until
     * the matching up.
     */
    public float downX, downY, currentX;

    /**
     * One pixel, so almost any horizontal movement counts as a swipe.
     */
    public final int minSwipeDistance = 1;

    /**
     * Cast to SidebarService in onTouch, so it has to be set before the first horizontal swipe
     * arrives.
     */
    public SwipeEventListener swipeListener;

    public SwipeArea(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public SwipeArea(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        View.inflate(context.getApplicationContext(), R.layout.sidebar_swipe_area, this);

        int color = -1275068417;
        Uri uri = d_2.e(2, -1275068417, "prefs_sidebar_swipe_area_color");
        Cursor cursor = AppContext.get().getContentResolver().query(uri, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
            if (value != -2 && value != -1275068417)
                color = value;
            cursor.close();
        }
        setBackgroundColor(color);

        // Only one of the two handlers is installed, and onTouch checks the same preference again.
        if (Prefs.getSidebarConfig()) {
            setClickable(true);
            setOnClickListener(new androidx.appcompat.app.a_2(this, 9));
        } else {
            setOnTouchListener(this);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (Prefs.getSidebarConfig())
            return super.onTouchEvent(event);

        // Only down and up reach the delta checks; every other action returns false at once.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                return false;
        }

        currentX = event.getX();
        float currentY = event.getY();

        // On a down event currentX equals downX, so both deltas are 0, both "too short" messages
        // are logged and false is returned.
        float deltaX = downX - currentX;
        float deltaY = downY - currentY;

        // Horizontal movement is checked first and wins. A down at 10 and an up at 12 give deltaX
        // = -2, a left-to-right swipe, so the sidebar is toggled.
        if (Math.abs(deltaX) > minSwipeDistance) {
            // Both directions do the same thing and toggle the sidebar.
            if (deltaX < 0) {
                Logger2.INSTANCE.info(tag, "LeftToRightSwipe!");
                SidebarService service = (SidebarService) swipeListener;
                Logger2.INSTANCE.info(service.tag, "Swipe Event");
                service.toggleSidebar();
                return true;
            }
            if (deltaX > 0) {
                Logger2.INSTANCE.info(tag, "RightToLeftSwipe!");
                SidebarService service = (SidebarService) swipeListener;
                Logger2.INSTANCE.info(service.tag, "Swipe Event");
                service.toggleSidebar();
                return true;
            }
        } else {
            Logger2.INSTANCE.info(tag, "Swipe was only "
                    + Math.abs(deltaX) + " long, need at least " + minSwipeDistance);
        }

        // Vertical travel is only checked when horizontal travel is one pixel or less, and it
        // consumes the event without any other action.
        if (Math.abs(deltaY) > minSwipeDistance) {
            if (deltaY < 0) {
                Logger2.INSTANCE.info(tag, "onTopToBottomSwipe!");
                return true;
            }
            if (deltaY > 0) {
                Logger2.INSTANCE.info(tag, "onBottomToTopSwipe!");
                return true;
            }
        } else {
            Logger2.INSTANCE.info(tag, "Swipe was only "
                    + Math.abs(deltaY) + " long, need at least " + minSwipeDistance);
        }

        return false;
    }

    public void setOnSwipeEventListener(SwipeEventListener listener) {
        swipeListener = listener;
    }
}
