/*
 * Tests a profile's editor from a freshly started app; editorWithTwoOverlays fills the fields the
 * other helpers read, so they must come after it. OverlayPositionTest reuses these helpers on its
 * own instance. The tests cover a width below the dialog's minimum without Pro, and the upgrade
 * prompt in place of the stacking order. They also cover a reordered stack stored and restored,
 * and an overlay added with Pro staying on top. The last adds a web app through the type picker.
 */
package com.ixvinix.overlay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.Paid;
import app.dialogs.OverlayPositionDialogFragment;
import app.dialogs.ZOrderDialog;
import app.overlay.iconpicker.AppListFragment;
import app.overlay.iconpicker.BrowserOverlayFragment;
import app.overlay.model.OverlayConfig;
import app.overlay.support.Prefs;
import app.settings2.OverlaySettingsFragment;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.OverlayHolder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import overlay.util.OverlayUtils;

/**
 * A profile's editor, from the app's start: the size rule of the size and position dialog, the
 * stacking order, and a web app. The app's database and preferences outlive each test's app in this
 * JVM, so the tests look only at the overlays they add and leave Pro unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorTest {

    /**
     * These four fields are null until editorWithTwoOverlays or a test sets them.
     */
    AppRun run;
    ActivityController<ProfileOverlaysActivity> editor;
    OverlayHolder clock;
    OverlayHolder battery;

    @After
    public void unpaid() {
        // Resets the purchase flag after each test, so that Paid.pay in one test does not carry
        // Pro into the next.
        Prefs.setProIapPurchased(false);
    }

    /** The app started, the start profile's editor open with a clock and a battery overlay added on top. */
    ProfileOverlaysActivity editorWithTwoOverlays() throws Exception {
        run = AppRun.start();
        // The start profile is looked up by its title.
        editor = run.editor(AppRun.profileId("My first profile"));
        editor.get().addOverlay(1, -1);
        editor.get().addOverlay(2, -1);
        run.idle();
        int count = editor.get().zOrderList.size();
        // The two overlays just added are the last two entries; for example, with three existing
        // overlays the count is 5, so the clock is at index 3 and the battery at index 4.
        clock = editor.get().zOrderList.get(count - 2);
        battery = editor.get().zOrderList.get(count - 1);
        return editor.get();
    }

    /**
     * Returns null when no fragment has the tag, which the upgrade test relies on.
     */
    static Fragment shown(FragmentManager manager, String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** The editor's menu offers the stacking order; the user taps it. */
    private void tapZOrder() {
        // The PopupMenu only supplies an empty Menu for the activity to fill, anchored on its drag
        // layer.
        android.view.Menu menu = new android.widget.PopupMenu(editor.get(), editor.get().dragLayer).getMenu();
        editor.get().onCreateOptionsMenu(menu);
        // A true result means the activity handled the item.
        assertTrue(editor.get().onOptionsItemSelected(menu.findItem(R.id.profile_overlays_z_order)));
        run.idle();
    }

    /** The overlay's settings gear, then "Size and position": the settings screen, its dialog shown. */
    ActivityController<PreferencesActivity> openPositionDialog(OverlayHolder holder) throws Exception {
        // peek leaves the request queued, so OverlayPositionTest can still take it to return the
        // settings result.
        holder.findViewById(R.id.overlay_holder_button_setting).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(editor.get()).peekNextStartedActivityForResult();
        // Built from the request's intent, so the settings screen gets the overlay's extras.
        ActivityController<PreferencesActivity> screen = Robolectric.buildActivity(PreferencesActivity.class, settings.intent).setup();
        run.idle();
        OverlaySettingsFragment fragment = (OverlaySettingsFragment)
                screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        fragment.findPreference(screen.get().getString(R.string.prefs_key_position_prefs)).performClick();
        run.idle();
        return screen;
    }

    static void type(EditText field, int value) {
        // Sets the digits as plain text, as if the user had typed them.
        field.setText(String.valueOf(value));
    }

    @Test
    public void sizeBelowTheMinimumIsRefusedWithoutPro() throws Exception {
        editorWithTwoOverlays();
        // The width is kept from before, to show that the refusal stored nothing.
        int before = clock.overlayData.width;
        OverlayPositionDialogFragment dialog = (OverlayPositionDialogFragment)
                shown(openPositionDialog(clock).get().getSupportFragmentManager(), "overlayPositionDialog");
        type(dialog.portraitWidthValue, 10);
        dialog.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle();
        // The refusal leaves the dialog open, puts the minimum size back in the field and keeps
        // the old stored width.
        assertTrue(dialog.alertDialog.isShowing());
        assertEquals(String.valueOf(dialog.getMinimumSize()), dialog.portraitWidthValue.getText().toString());
        assertEquals(before, OverlayUtils.loadOverlayById(clock.overlayData.id).width);
    }

    @Test
    public void zOrderWithoutProShowsTheUpgradePrompt() throws Exception {
        editorWithTwoOverlays();
        tapZOrder();
        FragmentManager manager = editor.get().getSupportFragmentManager();
        // The prompt's arguments name the stacking order as the source of the request.
        assertEquals("zorder", shown(manager, "upgradeDialog").getArguments().getString("upgrade_to_pro_source_arg"));
        assertNull(shown(manager, "zOrderDialog"));
    }

    @Test
    public void zOrderChangeIsStoredAndApplied() throws Exception {
        ProfileOverlaysActivity activity = editorWithTwoOverlays();
        Paid.pay(run);
        // With five overlays, for example, top is 4: the battery is at 4 and the clock at 3.
        int top = activity.zOrderList.size() - 1;
        tapZOrder();
        ZOrderDialog dialog = (ZOrderDialog) shown(activity.getSupportFragmentManager(), "zOrderDialog");
        assertEquals(top + 1, dialog.adapter.e());
        // The dialog lists the overlays in the same order as the editor's stack.
        assertEquals(clock.overlayData.id, ((OverlayConfig) dialog.overlays.get(top - 1)).id);

        // The battery's row is dragged above the clock's, so the battery goes under the clock.
        dialog.adapter.moveItem(top, top - 1);
        dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle();

        // The drag layer's child order and each stored zOrder both follow the swap.
        assertEquals(battery, activity.dragLayer.getChildAt(top - 1));
        assertEquals(clock, activity.dragLayer.getChildAt(top));
        assertEquals(top - 1, OverlayUtils.loadOverlayById(battery.overlayData.id).zOrder);
        assertEquals(top, OverlayUtils.loadOverlayById(clock.overlayData.id).zOrder);
        // The editor opened again stacks them the same way.
        editor.pause().stop().destroy();
        // A new editor builds its stack from the stored zOrder values.
        ProfileOverlaysActivity again = run.editor(AppRun.profileId("My first profile")).get();
        assertEquals(battery.overlayData.id, again.zOrderList.get(top - 1).overlayData.id);
        assertEquals(clock.overlayData.id, again.zOrderList.get(top).overlayData.id);
    }

    @Test
    public void anOverlayAddedWithProStaysOnTopWhenOpenedAgain() throws Exception {
        run = AppRun.start();
        Paid.pay(run);
        editor = run.editor(AppRun.profileId("My first profile"));
        // Added in the reverse order, so the clock is the topmost overlay this time.
        editor.get().addOverlay(2, -1);
        editor.get().addOverlay(1, -1);
        run.idle();
        int top = editor.get().zOrderList.size() - 1;
        OverlayHolder clockOnTop = editor.get().zOrderList.get(top);
        editor.pause().stop().destroy();
        ProfileOverlaysActivity again = run.editor(AppRun.profileId("My first profile")).get();
        // The clock still heads the stack after reopening.
        assertEquals(clockOnTop.overlayData.id, again.zOrderList.get(top).overlayData.id);
    }

    @Test
    public void webAppIsAddedToTheProfileAndListed() throws Exception {
        ProfileOverlaysActivity activity = editorWithTwoOverlays();
        int before = activity.zOrderList.size();
        activity.findViewById(R.id.profile_overlays_add).performClick();
        run.idle();
        // The overlay type picker lists the web app second.
        AppListFragment picker = (AppListFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppListFragment).findFirst().get();
        RecyclerView types = (RecyclerView) picker.binding.first;
        // An explicit measure and layout make the list bind its rows;
        // findViewHolderForAdapterPosition returns null until then. The 4000 px height leaves room
        // for position 1.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 4000);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        run.idle();

        // What is typed into fourth ends up as the overlay's label and first as its browserUrl, as
        // the assertions show; tapping third saves.
        BrowserOverlayFragment browser = (BrowserOverlayFragment) shown(activity.getSupportFragmentManager(), "createBrowser");
        ((EditText) browser.binding.fourth).setText("Docs");
        ((EditText) browser.binding.first).setText("https://docs.example.org");
        ((android.view.View) browser.binding.third).performClick();
        run.idle();

        // The web app is added at the end of the stack and becomes the drag layer's last child, on
        // top of the rest.
        assertEquals(before + 1, activity.zOrderList.size());
        OverlayHolder webApp = activity.zOrderList.get(before);
        assertEquals(webApp, activity.dragLayer.getChildAt(activity.dragLayer.getChildCount() - 1));
        OverlayConfig stored = OverlayUtils.loadOverlayById(webApp.overlayData.id);
        // The stored config carries fixed type and inner type values, the typed address, and the
        // start profile's id.
        assertEquals(11, stored.type);
        assertEquals(112, stored.innerType);
        assertEquals("https://docs.example.org", stored.browserUrl);
        assertEquals(AppRun.profileId("My first profile"), stored.profileId);
        assertEquals("Docs", webApp.overlayData.label);
    }
}
