/*
 * Runs two overlay windows: a narrow swipe strip on one screen edge and the sidebar panel. Both
 * are added to the WindowManager in onStartCommand. toggleSidebar slides the panel's first child
 * horizontally and flips the static expanded flag, hiding the swipe strip while the panel is open.
 * updateSidebarLayout reapplies edge position, strip height, vertical offset and orientation-based
 * visibility. onCreate registers the broadcast receiver that drives these methods, and onDestroy
 * removes both windows and unregisters it. The window manager and views these methods use exist
 * only after onStartCommand has run.
 */
package com.ixvinix.overlay.service;

import app.overlay.background.SidebarAnimatorListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.analytics.Analytics;
import app.analytics.Logger2;
import app.util.AppUtils;
import app.overlay.support.Prefs;

import core.AppContext;

import com.ixvinix.overlay.model.service.BaseService;
import com.ixvinix.overlay.view.sidebar.SideBar;
import com.ixvinix.overlay.view.sidebar.SwipeArea;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import listeners.SwipeEventListener;

import java.util.HashSet;

public class SidebarService extends BaseService implements SwipeEventListener {

    /**
     * Static, so the receiver reads it without a service reference. It changes as soon as a toggle
     * starts, not when the animation ends.
     */
    public static boolean expanded;

    public final String tag = "SidebarService";
    public WindowManager windowManager;
    public SideBar sideBar;
    public SwipeArea swipeArea;
    public Context context;
    public SidebarService$SidebarServiceReceiver receiver;
    public Handler handler;
    public DisplayMetrics displayMetrics;
    /**
     * Set by the receiver on an outside click and cleared by the next toggle broadcast that finds
     * the sidebar collapsed.
     */
    public boolean reopenPending;
    /**
     * Holds the ids of profiles reported as running. The receiver writes it, and its contents are
     * copied into the sidebar adapter.
     */
    public HashSet runningProfileIds;

    public final void updateSidebarLayout() {
        Logger2.INSTANCE.info(this.tag, "OnConfigurationChanged");

        // The orientation rules apply only when f_2.S returns true. Orientation preference 1 hides
        // both views in landscape, and 2 hides both in portrait.
        if (f_2.S(this.context)) {
            if (Prefs.getSidebarOrientation() == 1
                    && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.swipeArea.setVisibility(View.GONE);
                this.sideBar.setVisibility(View.GONE);
            } else if (Prefs.getSidebarOrientation() == 2 && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.swipeArea.setVisibility(View.GONE);
                this.sideBar.setVisibility(View.GONE);
            } else {
                // Only the strip is shown again here. The sidebar keeps whatever visibility it had
                // until it is toggled.
                this.swipeArea.setVisibility(View.VISIBLE);
            }
        }

        try {
            WindowManager.LayoutParams sideParams = (WindowManager.LayoutParams) this.sideBar.getLayoutParams();

            WindowManager.LayoutParams swipeParams = (WindowManager.LayoutParams) this.swipeArea.getLayoutParams();

            // Side 1 is the right edge, so x is the screen width minus the view width. For
            // example, 1080 px wide with a 200 px sidebar gives x = 880. On the left side, x keeps
            // its earlier value.
            if (Prefs.getSidebarSide() == 1) {
                // measure(0, 0) passes an UNSPECIFIED spec in both directions, so the measured
                // width is the strip's own desired width.
                this.swipeArea.measure(0, 0);
                this.windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
                sideParams.x = this.displayMetrics.widthPixels - sideParams.width;
                swipeParams.x = this.displayMetrics.widthPixels - this.swipeArea.getMeasuredWidth();
            }

            // Only the strip gets the stored height and offset. The sidebar keeps its full-height
            // params.
            applySidebarBounds(swipeParams);
        } catch (Exception e) {
            Logger2.INSTANCE.logError(this.tag, "Can't update sidebar size onConfigChange", e, true);
            return;
        }

        // This is a separate try, so a failing updateViewLayout is swallowed without logging,
        // while a failure while computing params above is logged and skips these updates.
        try {
            this.windowManager.updateViewLayout(this.swipeArea, this.swipeArea.getLayoutParams());
            this.windowManager.updateViewLayout(this.sideBar, this.sideBar.getLayoutParams());
        } catch (Exception ignored) {
        }
    }

    /**
     * bounds[0] becomes the window height and bounds[1] the y offset, taken from the pair for the
     * current orientation. With null params, nothing is written.
     */
    public final void applySidebarBounds(WindowManager.LayoutParams paramsOut) {
        int[] bounds;
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            bounds = Prefs.getSidebarPortraitBounds();
        else
            bounds = Prefs.getSidebarLandscapeBounds();
        if (paramsOut != null) {
            paramsOut.height = bounds[0];
            paramsOut.y = bounds[1];
        }
    }

    public final void toggleSidebar() {
        // Side 0 (left) gives -1, so the hidden position lies left of the edge. For a 200 px wide
        // sidebar on the left, collapsing animates translationX from 0 to -200, and expanding
        // animates from -200 to 0.
        int direction = Prefs.getSidebarSide() == 0 ? -1 : 1;
        ObjectAnimator objectAnimator;

        if (expanded) {
            objectAnimator = ObjectAnimator.ofFloat(this.sideBar.getChildAt(0), View.TRANSLATION_X, 0,
                    direction * (this.sideBar.getMeasuredWidth()));

            // The strip reappears at the start of the collapse animation, so a swipe can reopen
            // the sidebar right away.
            this.swipeArea.setVisibility(View.VISIBLE);

            objectAnimator.addListener(new SidebarAnimatorListener(this, 0));
        } else {
            this.swipeArea.setVisibility(View.GONE);
            this.sideBar.setVisibility(View.VISIBLE);
            Analytics.INSTANCE.logSelectContent("service usage", -1,
                    "sidebar trigger");
            objectAnimator = ObjectAnimator.ofFloat(this.sideBar.getChildAt(0), View.TRANSLATION_X,
                    direction * (this.sideBar.getMeasuredWidth()), 0);

            objectAnimator.addListener(new SidebarAnimatorListener(this, 1));
        }

        // Flipped before the animation starts, so broadcasts handled during the 250 ms already see
        // the target state.
        expanded = !expanded;

        objectAnimator.setDuration(250);
        objectAnimator.start();

        this.sideBar.setAnimating(true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        Logger2.INSTANCE.info(this.tag, "Created");

        this.context = this.getApplicationContext();

        this.runningProfileIds = new HashSet();

        // Registered once per service creation and paired with the unregisterReceiver call in
        // onDestroy.
        this.receiver = new SidebarService$SidebarServiceReceiver(this);
        IntentFilter sidebarFilter = new IntentFilter();
        sidebarFilter.addAction("com.ixvinix.overlay.service.SidebarService.ACTION_CLICK_OUTSIDE");
        sidebarFilter.addAction("com.ixvinix.overlay.service.SidebarService.BROADCAST_TOGGLE_SIDEBAR");
        sidebarFilter.addAction("com.ixvinix.overlay.service.SidebarService.BROADCAST_SIDEBAR_STATE");
        sidebarFilter.addAction("com.ixvinix.overlay.service.SidebarService.BROADCAST_PROFILE_STATE_CHANGED");
        sidebarFilter.addAction("com.ixvinix.overlay.service.SidebarService.BROADCAST_RELOAD_SIDEBAR_DATA");
        sidebarFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);

        AppUtils.registerReceiverCompat(this, this.receiver, sidebarFilter, true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (this.windowManager != null) {
            if (this.sideBar != null)
                f_2.d0(this.windowManager, this.sideBar);

            if (this.swipeArea != null)
                f_2.d0(this.windowManager, this.swipeArea);
        }

        if (this.receiver != null) this.unregisterReceiver(this.receiver);

        stopForeground(true);

        Logger2.INSTANCE.info(this.tag, "Stopped");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand can run again for later starts or after a sticky restart. Metrics and
        // params are rebuilt each time.
        this.windowManager = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE));
        this.displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);

        WindowManager.LayoutParams swipeParams = new WindowManager.LayoutParams();
        WindowManager.LayoutParams sideParams = new WindowManager.LayoutParams();
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath. FLAG_WATCH_OUTSIDE_TOUCH
        // makes the window receive ACTION_OUTSIDE for touches that land elsewhere.
        swipeParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        sideParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays, and older versions
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            swipeParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            sideParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            swipeParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            sideParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        swipeParams.format = PixelFormat.RGBA_8888;
        sideParams.format = PixelFormat.RGBA_8888;
        swipeParams.gravity = Gravity.LEFT | Gravity.TOP;
        sideParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The two-column layout doubles the icon-size term and adds 40 instead of 20.
        if (Prefs.isSidebarTwoColumns()) {
            sideParams.width = f_2.n(this, Prefs.getSidebarIconSize() * 2) + f_2.m(this, 40);
        } else {
            sideParams.width = f_2.n(this, Prefs.getSidebarIconSize()) + f_2.m(this, 20);
        }

        // Swipe area width, read from the preferences provider; 12 is the default
        int sensitivity = 12;
        Uri uri = d_2.e(2, 12, "prefs_sidebar_sensitivity");
        // The six-argument query passes no projection, selection, sort order or cancellation
        // signal. Only the first row's "value" column is read.
        Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                // A stored -2 or 12 keeps the default. Any other value, for example 20, replaces
                // it.
                if (value != -2 && value != 12) sensitivity = value;
            }
            cursor.close();
        }

        swipeParams.width = f_2.m(this, sensitivity);
        // The sidebar spans the full height. The strip's height comes from applySidebarBounds
        // below.
        sideParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // The null checks mean repeated start commands reuse the existing windows instead of
        // adding duplicates. On those later calls, the fresh params built above are not attached
        // to any view.
        if (this.sideBar == null) {
            this.sideBar = new SideBar(this.getApplicationContext());
            this.windowManager.addView(this.sideBar, sideParams);
        }

        if (this.swipeArea == null) {
            this.swipeArea = new SwipeArea(this.getApplicationContext());
            this.swipeArea.setOnSwipeEventListener(this);
            this.windowManager.addView(this.swipeArea, swipeParams);
        }

        if (Prefs.getSidebarSide() == 1) {
            Logger2.INSTANCE.info(this.tag, "Sidebar position right");

            // These x values are set after addView and reach the windows through the
            // updateViewLayout calls in updateSidebarLayout below.
            this.swipeArea.measure(0, 0);
            swipeParams.x = this.displayMetrics.widthPixels - this.swipeArea.getMeasuredWidth();
            sideParams.x = this.displayMetrics.widthPixels - sideParams.width;
        } else {
            Logger2.INSTANCE.info(this.tag, "Sidebar position left");
        }

        applySidebarBounds(swipeParams);

        // INVISIBLE, unlike GONE, keeps the panel measured and laid out, so toggleSidebar can use
        // getMeasuredWidth as the slide distance while the panel stays hidden.
        sideBar.setVisibility(View.INVISIBLE);

        updateSidebarLayout();

        // START_STICKY asks the system to recreate the service after it is killed. The intent
        // passed in is not used here.
        return START_STICKY;
    }
}
