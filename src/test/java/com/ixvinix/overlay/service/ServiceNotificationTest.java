package com.ixvinix.overlay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.OverlayHolder;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The running-overlays notification: each of its buttons, tapped as the system delivers it, does its action. */
@RunWith(RobolectricTestRunner.class)
public class ServiceNotificationTest {

    /** The shown overlay windows of the given type (-1: those of the profiles, minimisers and close area aside). */
    static List<OverlayHolder> shown(AppRun run, int type) {
        return run.windows().stream()
                .filter(view -> view instanceof OverlayHolder && view.getVisibility() == View.VISIBLE)
                .map(view -> (OverlayHolder) view)
                .filter(holder -> type == -1 ? holder.overlayData.type < 100 : holder.overlayData.type == type)
                .collect(Collectors.toList());
    }

    /** Taps a button of the notification's view: its PendingIntent goes out as the system sends it. */
    static void tap(AppRun run, View notification, int button) {
        notification.findViewById(button).performClick();
        run.idleFor(1500);
    }

    /** A finger down and up on an overlay window; the minimiser waits for a second tap before it acts. */
    static void touch(AppRun run, View window) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        run.idleFor(1000);
    }

    @Test
    public void notificationButtonsDoTheirActions() throws Exception {
        AppRun run = AppRun.start();
        run.newProfile("Second", 0);
        run.addOverlays(AppRun.profileId("My first profile"), 1, 2);
        run.addOverlays(AppRun.profileId("Second"), 1);
        run.leaveMain();
        Notification notification = shadowOf(run.service(OverlayService.class)).getLastForegroundNotification();
        View buttons = notification.contentView.apply(run.app, new FrameLayout(run.app));
        assertTrue(run.await(() -> shown(run, -1).size() == 3));

        tap(run, buttons, R.id.notification_toggle_visibility);
        assertEquals(0, shown(run, -1).size());
        tap(run, buttons, R.id.notification_toggle_visibility);
        assertEquals(3, shown(run, -1).size());

        tap(run, buttons, R.id.notification_global_minimizer);
        assertEquals(1, shown(run, 104).size());
        touch(run, shown(run, 104).get(0));
        assertEquals(0, shown(run, -1).size());
        touch(run, shown(run, 104).get(0));
        assertEquals(3, shown(run, -1).size());
        tap(run, buttons, R.id.notification_global_minimizer);
        assertEquals(0, shown(run, 104).size());
        assertEquals(3, shown(run, -1).size());

        assertFalse(SidebarService.expanded);
        tap(run, buttons, R.id.notification_toggle_sidebar);
        assertTrue(SidebarService.expanded);

        tap(run, buttons, R.id.notification_kill);
        assertNull(run.service(OverlayService.class));
        assertEquals(List.of(run.mainActivity().getWindow().getDecorView()), run.windows());
    }
}
