/*
 * Builds the sidebar's scrolling list and handles the swipe that closes it. The constructor
 * inflates the layout, then applyLayout, applyStyle and refreshItems read stored settings through
 * the content resolver and fill the RecyclerView. refreshItems merges sidebar profiles and
 * overlays, sorts them, can put a "Close All" entry first, and either creates the adapter or
 * refills its list. onMeasure sets the swipe threshold to a quarter of the width, and the touch
 * methods compare horizontal finger travel against it to send a click-outside broadcast.
 * removeItem and setEditState change the list after it is shown.
 */
package com.ixvinix.overlay.view.sidebar;

import sorting.ItemComparator;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SidebarAdapter;
import core.AppContext;
import entries.ClearClipboardCoroutine;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import overlay.util.OverlayUtils;
import app.overlay.support.Prefs;
import app.overlay.database.ProfileDao;
import resolver.ContentUtils;
import app.util.AppUtils;

import com.ixvinix.overlay.R;
import com.bumptech.glide.d_2;

import touch.ItemTouchCallback;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The sidebar's main View. Displays the sidebar's profiles and overlays and can be
 * swiped out towards its edge of the screen
 */

public class SideBar extends LinearLayout {

    public final String tag = "SideBar";

    public final Context context;

    public final RecyclerView recyclerView;

    /**
     * Sorted profiles and overlays, possibly headed by the "Close All" entry; replaced on every
     * refreshItems call.
     */
    public ArrayList items;

    public int spareInt;

    public boolean animating;

    public float touchStartX;

    /**
     * A quarter of the measured width; it stays 0 until the first onMeasure, so any travel in the
     * right direction counts as a swipe before then.
     */
    public int swipeThreshold;

    public ItemTouchHelper itemTouchHelper;

    public SidebarAdapter adapter;

    public SideBar(Context con) {
        this(con, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = getContext();

        LayoutInflater.from(this.context).inflate(R.layout.sidebar, this);

        recyclerView = (RecyclerView) findViewById(R.id.sidebar_listview);

        // The layout manager and padding are set before refreshItems attaches the adapter.
        applyLayout();
        applyStyle();

        refreshItems();

        com.bumptech.glide.f_2.K(getContext());
    }

    /*
     * Collects the sidebar's profiles and overlays and hands them to the adapter
     */
    public final void refreshItems() {
        items = new ArrayList<>();

        ArrayList profiles = ProfileDao.getSidebarProfiles();
        ArrayList overlays = OverlayUtils.loadOverlaysForProfile(-4000, false, false);

        items.addAll(profiles);
        items.addAll(overlays);

        // Profiles are added before overlays, but the comparator decides the final order.
        Collections.sort(items, new ItemComparator(4));

        boolean closeAllShown = false;
        Uri closeAllUri = d_2.e(4, 0, "prefs_sidebar_show_close_all");
        Cursor closeAllCursor = AppContext.get().getContentResolver().query(closeAllUri, null, null, null, null, null);
        // The entry is only shown when the stored value is exactly 1, so a missing row or a failed
        // query leaves it hidden.
        if (closeAllCursor != null && closeAllCursor.moveToFirst()) {
            closeAllShown = closeAllCursor.getInt(closeAllCursor.getColumnIndexOrThrow("value")) == 1;
            closeAllCursor.close();
        }

        // The id check on the first item stops a second "Close All" entry when the first sorted
        // item already has id -1000.
        if (closeAllShown && !items.isEmpty()) {
            Object l = items.get(0);
            int p = l instanceof OverlayAppSettings ? ((OverlayAppSettings) l).id
                    : ((OverlayConfig) l).id;

            // -1000 is the id of the "Close All" entry
            if (p != -1000) {
                OverlayAppSettings closeButton = new OverlayAppSettings();
                closeButton.id = -1000;
                closeButton.icon = getResources().getDrawable(R.drawable.app_icon);
                closeButton.title = "Close All";
                items.add(0, closeButton);
            }
        }

        // The adapter is created once; later calls reuse it and replace the contents of its own
        // list with the new items.
        if (adapter == null) {
            adapter = new SidebarAdapter(context, items, this, this);
            recyclerView.setAdapter(adapter);
        } else {
            ArrayList adapterItems = adapter.items;
            adapterItems.clear();
            adapterItems.addAll(items);
            adapter.h();
        }

    }

    /*
     * Sets up the list's padding and layout manager
     */
    public final void applyLayout() {
        // -2 marks an unset value
        int tp = 20;
        Uri topUri = d_2.e(2, 20, "prefs_sidebar_top_padding");
        Cursor topCursor = AppContext.get().getContentResolver().query(topUri, null, null, null, null, null);
        if (topCursor != null && topCursor.moveToFirst()) {
            int value = topCursor.getInt(topCursor.getColumnIndexOrThrow("value"));
            // A stored value is used only if it is neither -2 nor the default, so a stored 0 gives
            // zero top padding while -2 keeps 20.
            if (value != -2 && value != 20)
                tp = value;
            topCursor.close();
        }

        int bm = 5;
        Uri bottomUri = d_2.e(2, 5, "prefs_sidebar_bottom_padding");
        Cursor bottomCursor = AppContext.get().getContentResolver().query(bottomUri, null, null, null, null, null);
        if (bottomCursor != null && bottomCursor.moveToFirst()) {
            int value = bottomCursor.getInt(bottomCursor.getColumnIndexOrThrow("value"));
            if (value != -2 && value != 5)
                bm = value;
            bottomCursor.close();
        }

        recyclerView.setPadding(0, tp, 0, bm);

        // A two-column grid needs both the preference and the f_2.S check; otherwise a vertical
        // list is used (orientation 1, not reversed).
        if (Prefs.getSidebar2Columns() && com.bumptech.glide.f_2.S(getContext())) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);

            if (Prefs.getSidebarStackBottom()) {
                layoutManager.setStackFromEnd(true);
            }

            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.setHasFixedSize(true);
    }

    /**
     * Position 0 counts leftward travel and position 1 counts rightward travel; any other position
     * never counts. With width 200 the threshold is 50, so a start at 180 and a current raw X of
     * 120 gives 60 > 50 for position 0.
     */
    public final boolean isSwipeGesture(MotionEvent event) {
        int sp = Prefs.getSidebarPosition();
        return (sp == 0 && (touchStartX - event.getRawX()) > swipeThreshold)
                || (sp == 1 && (touchStartX - event.getRawX()) < -swipeThreshold);
    }

    /**
     * Removes an item from the sidebar's list
     */
    public final void removeItem(ClearClipboardCoroutine item) {
        int o = item instanceof OverlayAppSettings ? ((OverlayAppSettings) item).id
                : ((OverlayConfig) item).id;

        // Removing the "Close All" entry turns its setting off rather than changing a stored item,
        // so the entry stays gone on later refreshes.
        if (o == -1000) {
            Boolean hidden = Boolean.FALSE;
            Uri uri = d_2.e(4, hidden, "prefs_sidebar_show_close_all");
            ContentValues values = new ContentValues();
            values.put("key", "prefs_sidebar_show_close_all");
            values.put("value", hidden);
            ContentUtils.update(uri, values, null, null);
            items.remove(item);
            adapter.items.remove(item);
            adapter.h();
        } else {
            ((app.sidebar.SidebarItem) item).setSidebarPosition(-1);
            ((app.sidebar.SidebarItem) item).detach();
            // The item is saved with position -1 before refreshItems reloads the list.
            if (item instanceof OverlayAppSettings)
                ProfileDao.updateProfile((OverlayAppSettings) item);
            else
                OverlayUtils.updateOverlay((OverlayConfig) item);
            refreshItems();

            // The loop bound is the adapter's size, but it reads the items field; both hold the
            // same elements after refreshItems. Each OverlayAppSettings gets its list index as its
            // new sidebarPosition, so the remaining profiles are numbered without gaps.
            int size = adapter.items.size();
            if (size > 0)
                for (int i = 0; i < size; i++) {
                    if (items.get(i) instanceof OverlayAppSettings) {
                        final OverlayAppSettings temp = (OverlayAppSettings) items
                                .get(i);
                        temp.sidebarPosition = i;
                        ProfileDao.updateProfile(temp);
                    }
                }

            // The broadcast tells the sidebar editing screen to reload its own adapters after the
            // change.
            Intent intent = new Intent("com.ixvinix.overlay.activity.EditSidebarActivity.ACTION_REFRESH_ADAPTERS");
            AppUtils.sendBroadcastToSelf(context, intent);
        }
    }

    /*
     * Applies the background color and transparency
     */
    public final void applyStyle() {
        // The inflated sidebar layout is the first child, and both color and alpha are applied to
        // it rather than to this view.
        View v = getChildAt(0);

        int bc = -13024695;
        Uri bgUri = d_2.e(2, -13024695, "prefs_sidebar_background_color");
        Cursor bgCursor = AppContext.get().getContentResolver().query(bgUri, null, null, null, null, null);
        if (bgCursor != null && bgCursor.moveToFirst()) {
            int value = bgCursor.getInt(bgCursor.getColumnIndexOrThrow("value"));
            // The same rule as the padding applies: -2 or the default keeps the default color.
            if (value != -2 && value != -13024695)
                bc = value;
            bgCursor.close();
        }

        v.setBackgroundColor(bc);

        SideBar sideBar = this;
        int t = 100;
        Uri alphaUri = d_2.e(2, 100, "prefs_sidebar_transparency");
        Cursor alphaCursor = AppContext.get().getContentResolver().query(alphaUri, null, null, null, null, null);
        if (alphaCursor != null && alphaCursor.moveToFirst()) {
            int value = alphaCursor.getInt(alphaCursor.getColumnIndexOrThrow("value"));
            if (value != -2 && value != 100)
                t = value;
            alphaCursor.close();
        }

        // The stored value is a percentage: 100 is opaque and 50 gives an alpha of 0.5.
        sideBar.getChildAt(0).setAlpha(t / 100f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The threshold follows the width spec, so a 400 pixel wide sidebar needs more than 100
        // pixels of travel.
        swipeThreshold = widthSize / 4;

        // The measured size is forced to the spec sizes whatever the children measured.
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While animating, every event is intercepted so the list's items receive none.
        if (animating)
            return true;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once travel passes the threshold, the rest of the gesture is taken from the
                // RecyclerView and goes to onTouchEvent.
                if (isSwipeGesture(ev))
                    return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (animating)
            return true;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = ev.getRawX();
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A cancel is treated like an up, so a gesture taken from the list can still close
                // the sidebar.
                if (isSwipeGesture(ev))
                    AppUtils.sendBroadcastToSelf(getContext(), new Intent(
                            "com.ixvinix.overlay.service.SidebarService.ACTION_CLICK_OUTSIDE"));
                break;
            case MotionEvent.ACTION_OUTSIDE:
                boolean b = true;
                // Hiding on an outside touch is on unless the stored value is something other than
                // 1.
                Uri uri = d_2.e(4, 1, "prefs_sidebar_hide_on_outside");
                Cursor cursor = AppContext.get().getContentResolver().query(uri, null, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    b = cursor.getInt(cursor.getColumnIndexOrThrow("value")) == 1;
                    cursor.close();
                }
                if (b) {
                    AppUtils.sendBroadcastToSelf(getContext(), new Intent(
                            "com.ixvinix.overlay.service.SidebarService.ACTION_CLICK_OUTSIDE"));
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(ev);
    }

    /*
     * Enables drag and drop on the list's items
     */
    public void setEditState() {
        // Mode 0 is set on the adapter before the drag helper is attached to the list.
        adapter.mode = 0;
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

}
