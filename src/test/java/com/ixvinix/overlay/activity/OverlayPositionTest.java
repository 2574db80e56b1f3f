/*
 * Sets an overlay's size and position in its settings dialog and checks the result in three
 * places. The setup comes from a ProfileEditorTest instance, which supplies the app run, the
 * editor and the clock overlay. Width, height, x and y are typed and confirmed. The settings
 * result is then handed back to the editor by hand, and the test checks the stored config and the
 * editor's layout margins. Finally, with the app left, it polls for the service's window and
 * compares its WindowManager parameters.
 */
package com.ixvinix.overlay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import app.dialogs.OverlayPositionDialogFragment;
import app.overlay.model.OverlayConfig;
import com.ixvinix.overlay.view.OverlayHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import overlay.util.OverlayUtils;

/** "Size and position" in an overlay's settings: stored, shown in the editor and by the running profile. */
@RunWith(RobolectricTestRunner.class)
public class OverlayPositionTest {

    @Test
    public void newSizeAndPositionAreStoredAndShown() throws Exception {
        // Built with new rather than by JUnit, so ProfileEditorTest's @After hook does not run
        // here; this test never turns Pro on.
        ProfileEditorTest steps = new ProfileEditorTest();
        steps.editorWithTwoOverlays();
        OverlayHolder clock = steps.clock;
        ActivityController<PreferencesActivity> settings = steps.openPositionDialog(clock);
        OverlayPositionDialogFragment dialog = (OverlayPositionDialogFragment)
                ProfileEditorTest.shown(settings.get().getSupportFragmentManager(), "overlayPositionDialog");
        ProfileEditorTest.type(dialog.portraitWidthValue, 100);
        ProfileEditorTest.type(dialog.portraitHeightValue, 80);
        ProfileEditorTest.type(dialog.portraitXValue, 20);
        ProfileEditorTest.type(dialog.portraitYValue, 30);
        // Every typed value must be accepted for the dialog to close, which the next assertion
        // checks.
        dialog.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        steps.run.idle();
        assertFalse(dialog.alertDialog.isShowing());

        // Back on the settings screen hands the overlay back to the editor.
        settings.get().onBackPressed();
        steps.run.idle();
        ProfileOverlaysActivity editor = steps.editor.get();
        // Robolectric does not pass results between activities, so the editor's pending request is
        // taken and answered with the settings screen's result code and data.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(settings.get()).getResultCode(), shadowOf(settings.get()).getResultIntent());
        steps.run.idle();

        OverlayConfig stored = OverlayUtils.loadOverlayById(clock.overlayData.id);
        assertEquals(100, stored.width);
        assertEquals(80, stored.height);
        assertEquals(20f, stored.locationX, 0f);
        assertEquals(30f, stored.locationY, 0f);
        // In the editor, position is held as left and top margins of a FrameLayout.
        FrameLayout.LayoutParams inEditor = (FrameLayout.LayoutParams) clock.getLayoutParams();
        assertEquals(100, inEditor.width);
        assertEquals(80, inEditor.height);
        assertEquals(20, inEditor.leftMargin);
        assertEquals(30, inEditor.topMargin);

        // The user closes the screens and leaves the app: the profile runs with the new size and place.
        settings.pause().stop().destroy();
        steps.editor.pause().stop().destroy();
        // Leaving the main screen is what starts the profile running.
        steps.run.leaveMain();
        // The service reads the profile on a thread of its own; on a busy machine that takes a while.
        WindowManager.LayoutParams running = null;
        // Polls for up to 20 seconds of wall time in 250 ms idle steps; if the window never shows,
        // running stays null and the next assertion throws NullPointerException.
        for (long end = System.currentTimeMillis() + 20000; running == null && System.currentTimeMillis() < end; ) {
            steps.run.idleFor(250);
            for (View window : steps.run.windows()) {
                if (window instanceof OverlayHolder && ((OverlayHolder) window).overlayData.id == clock.overlayData.id) {
                    running = (WindowManager.LayoutParams) window.getLayoutParams();
                }
            }
        }
        // The running window's size and x and y match the stored config.
        assertEquals(100, running.width);
        assertEquals(80, running.height);
        assertEquals(20, running.x);
        assertEquals(30, running.y);
    }
}
