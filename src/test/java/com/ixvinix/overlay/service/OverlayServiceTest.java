/*
 * One test of the overlay service: two overlays are added to the first profile, the main screen is
 * left so they appear as windows, and TOGGLE_OVERLAYS_ACTION is broadcast twice. The first
 * broadcast should hide every overlay and the second should show both again. shownOverlays counts
 * only the visible OverlayHolder windows.
 */
package com.ixvinix.overlay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.view.OverlayHolder;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A running profile's overlays: shown as windows when the user leaves the app, and the service's broadcasts reach them. */
@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {

    static List<View> shownOverlays(AppRun run) {
        return run.windows().stream()
                .filter(view -> view instanceof OverlayHolder && view.getVisibility() == View.VISIBLE)
                .collect(Collectors.toList());
    }

    @Test
    public void toggleOverlaysHidesAndShowsTheRunningOverlays() throws Exception {
        AppRun run = AppRun.start();
        run.addOverlays(AppRun.profileId("My first profile"), 1, 2);
        run.leaveMain();
        // The overlays appear asynchronously after the main screen is left, so the count is
        // awaited.
        assertTrue(run.await(() -> shownOverlays(run).size() == 2));

        // setPackage limits the broadcast to this app's own receivers.
        run.broadcast(new Intent(OverlayService.TOGGLE_OVERLAYS_ACTION).setPackage(run.app.getPackageName()));
        assertEquals(0, shownOverlays(run).size());
        run.broadcast(new Intent(OverlayService.TOGGLE_OVERLAYS_ACTION).setPackage(run.app.getPackageName()));
        assertEquals(2, shownOverlays(run).size());
    }
}
