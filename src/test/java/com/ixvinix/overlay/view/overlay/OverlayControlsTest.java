/*
 * Runs a profile's overlays under Robolectric and presses their buttons. Two navigation bars send
 * global actions through the app's accessibility service. A camera overlay steps through flash
 * modes and switches camera facing. ShownOverlaysTest's helpers wait for the overlay windows and
 * collect views of a type from them.
 */
package com.ixvinix.overlay.view.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.View;
import app.overlay.model.OverlayConfig;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.model.service.AppMonitorService;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import overlay.util.OverlayUtils;

/** Overlays of a running profile whose buttons act: the navigation bar and the camera. */
@RunWith(RobolectricTestRunner.class)
public class OverlayControlsTest {

    @Test
    public void navigationBarsShowTheChosenButtonsAndGiveGlobalActions() throws Exception {
        AppRun run = AppRun.start();
        // The user switches on the app's accessibility service, which the navigation bar needs.
        Settings.Secure.putString(run.app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(run.app, AppMonitorService.class).flattenToString());
        // create() only runs onCreate, so onServiceConnected is called directly; the service's
        // shadow then records each global action performed.
        AppMonitorService accessibility = Robolectric.buildService(AppMonitorService.class).create().get();
        accessibility.onServiceConnected();
        // Two overlays of type 25, which are found as NavigationBarView below.
        run.addOverlays(AppRun.profileId("My first profile"), 25, 25);
        // In its settings the second bar keeps only the home button.
        List<OverlayConfig> stored = OverlayUtils.loadOverlaysForProfile(AppRun.profileId("My first profile"), true, false);
        stored.get(1).navigationShowBack = false;
        stored.get(1).navigationShowRecents = false;
        OverlayUtils.updateOverlay(stored.get(1));
        // Leaves the main screen and waits until both overlay windows exist, then idles 500 ms.
        ShownOverlaysTest.shown(run, 2);

        List<NavigationBarView> bars = ShownOverlaysTest.find(run, NavigationBarView.class);
        assertEquals(2, bars.size());
        // The order of the found bars is not fixed, so the bar that has any GONE button is taken
        // as the home-only one.
        NavigationBarView full = visibilities(bars.get(0)).contains(View.GONE) ? bars.get(1) : bars.get(0);
        NavigationBarView homeOnly = bars.get(0) == full ? bars.get(1) : bars.get(0);
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.VISIBLE), visibilities(full));
        // Visibilities come in the order back, home, recent, so only home is visible here.
        assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE), visibilities(homeOnly));

        full.findViewById(R.id.navigation_back).performClick();
        full.findViewById(R.id.navigation_home).performClick();
        full.findViewById(R.id.navigation_recent).performClick();
        homeOnly.findViewById(R.id.navigation_home).performClick();
        run.idle();
        // Actions are recorded in click order: back, home and recents from the full bar, then home
        // from the home-only bar.
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME,
                AccessibilityService.GLOBAL_ACTION_RECENTS, AccessibilityService.GLOBAL_ACTION_HOME),
                shadowOf(accessibility).getGlobalActionsPerformed());
    }

    static List<Integer> visibilities(NavigationBarView bar) {
        // Visibility of the back, home and recent buttons, in that order.
        return List.of(bar.findViewById(R.id.navigation_back).getVisibility(),
                bar.findViewById(R.id.navigation_home).getVisibility(),
                bar.findViewById(R.id.navigation_recent).getVisibility());
    }

    @Test
    public void theCameraOverlaysFlashAndSwitchButtonsWork() throws Exception {
        // Starts the profile with one overlay of type 6, the camera view.
        AppRun run = ShownOverlaysTest.running(6);
        List<CameraView> cameras = ShownOverlaysTest.find(run, CameraView.class);
        assertEquals(1, cameras.size());
        CameraView camera = cameras.get(0);
        // The overlay's surface appears, as the system reports it: the controller opens the back camera.
        camera.cameraController.surfaceCreated(camera.surfaceView.getHolder());
        assertNotNull(camera.cameraController.camera);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, camera.cameraController.cameraId);

        // The controller's flash modes start at "auto"; each flash click moves to the next entry.
        assertEquals(List.of("auto", "on", "off"), camera.cameraController.flashModes);
        assertEquals("auto", camera.cameraController.parameters.getFlashMode());

        // The click moves auto to on, and the button icon changes to the flash-on drawable.
        camera.flashButton.performClick();
        assertEquals("on", camera.cameraController.parameters.getFlashMode());
        assertEquals(R.drawable.ic_camera_flash_on, shadowOf(camera.flashButton.getDrawable()).getCreatedFromResId());
        camera.switchCameraButton.performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, camera.cameraController.cameraId);
        // On the front camera the flash button is hidden; it shows again when the back camera is
        // chosen.
        assertEquals(View.INVISIBLE, camera.flashButton.getVisibility());
        camera.switchCameraButton.performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, camera.cameraController.cameraId);
        assertEquals(View.VISIBLE, camera.flashButton.getVisibility());
    }
}
