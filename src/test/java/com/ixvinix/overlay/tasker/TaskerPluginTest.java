/*
 * Tests the Tasker plugin path under Robolectric. The edit activity, opened with the plugin's edit
 * action, lists profiles. A row tap and a choice in the following mode dialog finish it with a
 * result bundle whose message string holds the profile id, a separator and the mode index.
 * Broadcasting that bundle to FireReceiver with the fire action puts the profile's overlays on
 * screen. The unpaid case shows that the edit screen opens the upgrade dialog instead and never
 * builds its list.
 */
package com.ixvinix.overlay.tasker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.billing.Paid;
import app.overlay.model.OverlayAppSettings;
import app.dialogs.UpgradeToProDialogFragment;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.view.OverlayHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Tasker's edit screen saves a chosen profile; fired, the setting shows that profile's overlays. Pro only. */
@RunWith(RobolectricTestRunner.class)
public class TaskerPluginTest {

    static ChooseProfileActivity edit(AppRun run) throws Exception {
        // The intent carries the plugin edit action and an explicit class, so AppRun starts
        // ChooseProfileActivity as the edit screen.
        return run.<ChooseProfileActivity>open(new Intent("com.twofortyfouram.locale.intent.action.EDIT_SETTING")
                .setClass(run.app, ChooseProfileActivity.class)).get();
    }

    /** The profile's overlay windows on screen. */
    static long shown(AppRun run, int profile) {
        // Counts only visible OverlayHolder windows whose data belongs to the profile, so hidden
        // windows and other profiles' windows add nothing.
        return run.windows().stream().filter(view -> view instanceof OverlayHolder && view.getVisibility() == View.VISIBLE
                && ((OverlayHolder) view).overlayData.profileId == profile).count();
    }

    @Test
    public void chosenProfileIsShownWhenTaskerFires() throws Exception {
        AppRun run = AppRun.start();
        int profile = AppRun.profileId("My first profile");
        // Adds two overlays, of types 1 and 2, to the profile, which is why two windows are
        // expected after firing.
        run.addOverlays(profile, 1, 2);
        // Without payment the edit screen shows the upgrade prompt, as the second test checks, and
        // has no list to click.
        Paid.pay(run);

        ChooseProfileActivity edit = edit(run);
        ListView list = edit.listView;
        // Keeps the last row whose item has the profile's id; row stays -1 if no item matches.
        int row = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (((OverlayAppSettings) list.getItemAtPosition(i)).id == profile) {
                row = i;
            }
        }
        // Makes the shadow list create its child views, so getChildAt(row) has a view to click.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(row), row, row);
        run.idle();
        // The profile tap opens a dialog of modes; the click picks index 0, the 0 after the
        // separator in the expected message.
        AlertDialog modes = (AlertDialog) ShadowDialog.getLatestDialog();
        modes.getListView().performItemClick(modes.getListView().getChildAt(0), 0, 0);
        run.idle();
        assertTrue(edit.isFinishing());
        Intent result = shadowOf(edit).getResultIntent();
        Bundle setting = result.getBundleExtra("com.twofortyfouram.locale.intent.extra.BUNDLE");
        // For profile id 1 the message is "1<<<@>>>0": profile id, separator, then mode index.
        assertEquals(profile + "<<<@>>>0", setting.getString("com.ixvinix.overlay.extra.STRING_MESSAGE"));

        assertEquals(0L, shown(run, profile));
        // The saved bundle goes back under the same extra key, the way the plugin host hands it to
        // the receiver when firing.
        run.broadcast(new Intent("com.twofortyfouram.locale.intent.action.FIRE_SETTING").setClass(run.app, FireReceiver.class)
                .putExtra("com.twofortyfouram.locale.intent.extra.BUNDLE", setting));
        // The service takes the request on a thread of its own.
        run.await(() -> shown(run, profile) != 0);
        // Both added overlays of the profile are visible.
        assertEquals(2L, shown(run, profile));
    }

    @Test
    public void unpaidTheEditScreenShowsTheUpgradePrompt() throws Exception {
        AppRun run = AppRun.start();
        ChooseProfileActivity edit = edit(run);
        assertTrue(edit.getSupportFragmentManager().findFragmentByTag("dialog") instanceof UpgradeToProDialogFragment);
        // The list is never set up when unpaid, so the field stays null.
        assertNull(edit.listView);
    }
}
