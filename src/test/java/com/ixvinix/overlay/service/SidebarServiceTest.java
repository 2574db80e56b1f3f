package com.ixvinix.overlay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.overlay.support.Prefs;
import com.bumptech.glide.d_2;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.OverlayHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import resolver.ContentUtils;

/**
 * The running sidebar, turned on by its quick-settings tile: a swipe on the swipe area opens it, an entry's tap
 * runs that entry and closes it, and it opens again after every close.
 */
@RunWith(RobolectricTestRunner.class)
public class SidebarServiceTest {

    AppRun run;
    int first;
    int second;

    /** A fresh process: the sidebar starts collapsed. Two profiles of overlays; the first shows from the start. */
    @Before
    public void twoProfilesOfOverlays() throws Exception {
        SidebarService.expanded = false;
        run = AppRun.start();
        first = AppRun.profileId("My first profile");
        run.addOverlays(first, 1, 2);
        second = run.newProfile("Second");
        run.addOverlays(second, 1);
        run.leaveMain();
    }

    @Test
    public void aTapOnAProfileShowsItsOverlaysAndASecondTapHidesThem() {
        SidebarService sidebar = sidebarOn();
        assertEquals(2, shown(first));
        assertEquals(0, shown(second));

        tap(sidebar, "Second");
        assertEquals(1, shown(second));
        assertEquals(2, shown(first));
        tap(sidebar, "Second");
        assertEquals(0, shown(second));
        assertEquals(2, shown(first));
    }

    @Test
    public void aSidebarFirstSetUpInLandscapeSitsLowerInPortrait() {
        RuntimeEnvironment.setQualifiers("+land");
        sidebarOn();
        // Both tops come from the screen's size: the portrait one, on the taller screen, is the lower.
        assertTrue(Prefs.getSidebarPortraitBounds()[1] > Prefs.getSidebarLandscapeBounds()[1]);
    }

    @Test
    public void theCloseAllEntryClosesEveryProfile() {
        // The sidebar's "Close All" entry is on (SideBar.removeItem turns it off the same way).
        Uri uri = d_2.e(4, Boolean.TRUE, "prefs_sidebar_show_close_all");
        ContentValues values = new ContentValues();
        values.put("key", "prefs_sidebar_show_close_all");
        values.put("value", Boolean.TRUE);
        ContentUtils.update(uri, values, null, null);
        SidebarService sidebar = sidebarOn();
        tap(sidebar, "Second");
        assertEquals(3, shown(first) + shown(second));

        tap(sidebar, "Close All");
        assertEquals(0, shown(first) + shown(second));
        // A closed profile counts as closed: its next tap shows it again.
        tap(sidebar, "Second");
        assertEquals(1, shown(second));
    }

    @Test
    public void theSidebarOpensAgainAfterEachOutsideTap() {
        SidebarService sidebar = sidebarOn();
        for (int round = 0; round < 3; round++) {
            open(sidebar);
            long now = SystemClock.uptimeMillis();
            sidebar.sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 300, 300, 0));
            run.idleFor(1000);
            assertFalse("round " + round + ": the sidebar stays open", sidebar.sideBar.isShown());
        }
        open(sidebar);
    }

    /** The user taps the quick-settings sidebar tile; the app starts the sidebar service on a thread of its own. */
    SidebarService sidebarOn() {
        Robolectric.buildService(TileSidebarService.class).create().get().onClick();
        for (int wait = 0; wait < 20 && run.service(SidebarService.class) == null; wait++) {
            run.idleFor(250);
        }
        SidebarService sidebar = run.service(SidebarService.class);
        assertNotNull("the tile started no sidebar", sidebar);
        assertFalse(sidebar.sideBar.isShown());
        return sidebar;
    }

    /** A swipe across the swipe area opens the sidebar. */
    void open(SidebarService sidebar) {
        assertTrue("the swipe area is not shown", sidebar.swipeArea.isShown());
        long now = SystemClock.uptimeMillis();
        sidebar.swipeArea.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 300, 0));
        sidebar.swipeArea.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 80, 300, 0));
        run.idleFor(500);
        assertTrue("the sidebar is not shown", sidebar.sideBar.isShown());
    }

    /** Opens the sidebar and taps the entry with that title, which closes the sidebar. */
    void tap(SidebarService sidebar, String title) {
        open(sidebar);
        RecyclerView list = sidebar.sideBar.recyclerView;
        View entry = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.sidebar_item_profile_title)).getText().toString())) {
                entry = row.findViewById(R.id.sidebar_item_profile_icon);
            }
        }
        assertNotNull("no sidebar entry " + title, entry);
        entry.performClick();
        run.idleFor(1000);
        assertFalse("the sidebar stays open", sidebar.sideBar.isShown());
    }

    /** The profile's overlay windows that show. */
    int shown(int profileId) {
        int count = 0;
        for (View view : run.windows()) {
            if (view instanceof OverlayHolder && view.isShown() && ((OverlayHolder) view).overlayData.profileId == profileId) {
                count++;
            }
        }
        return count;
    }
}
