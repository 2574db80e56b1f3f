/*
 * Robolectric tests that drive the settings screens through the real UI and check what each step
 * leaves on screen and in the stored preferences. Both shown and tap read the activity's fragment
 * manager afresh on every call, so whichever fragment fills android.R.id.content at that moment is
 * the screen they act on. A back press between taps is what returns the test to the root list. The
 * first test opens the settings from the main screen's options menu, and the second reaches the
 * same activity from an overlay's settings button in the profile editor.
 */
package com.ixvinix.overlay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import app.overlay.support.Prefs;
import app.settings2.SettingsFragment2;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app settings, opened from the main screen's options menu, and each settings row's screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The cast throws a ClassCastException, and so fails the test, if the content container holds
     * some fragment other than a preference fragment.
     */
    static PreferenceFragmentCompat shown(ActivityController<PreferencesActivity> settings) {
        Fragment fragment = settings.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull("no settings screen shown", fragment);
        return (PreferenceFragmentCompat) fragment;
    }

    /** Taps the row with that key on the screen shown; returns the screen it opens. */
    static PreferenceFragmentCompat tap(AppRun run, ActivityController<PreferencesActivity> settings, int key) {
        Preference row = shown(settings).findPreference(run.app.getString(key));
        assertNotNull("no row " + run.app.getString(key), row);
        // A click only queues the fragment transaction; without the idle, shown below would still
        // return the screen the row was on.
        row.performClick();
        run.idle();
        PreferenceFragmentCompat screen = shown(settings);
        assertTrue("row " + row.getTitle() + " opened no screen", screen instanceof SettingsFragment2);
        // This catches a screen that opened but whose preference XML loaded no rows.
        assertTrue("screen of " + row.getTitle() + " is empty", screen.getPreferenceScreen().getPreferenceCount() > 0);
        return screen;
    }

    @Test
    public void theMenuOpensTheSettingsAndEachRowItsScreen() throws Exception {
        AppRun run = AppRun.start();
        Menu menu = shadowOf(run.mainActivity()).getOptionsMenu();
        assertNotNull("the main screen has no options menu", menu);
        // This is true only if some handler consumed the settings item.
        assertTrue(menu.performIdentifierAction(R.id.menu_settings, 0));
        ActivityController<PreferencesActivity> settings = run.follow(PreferencesActivity.class);
        // The seven here matches the seven keys in rows below, so a row added to the root screen
        // needs both changed.
        assertEquals(7, shown(settings).getPreferenceScreen().getPreferenceCount());
        int[] rows = {R.string.prefs_key_screen_general, R.string.prefs_key_screen_look, R.string.prefs_key_screen_drag_area,
                R.string.prefs_key_screen_sidebar, R.string.prefs_key_screen_global_minimizer, R.string.prefs_key_screen_export,
                R.string.prefs_key_screen_application};
        for (int row : rows) {
            tap(run, settings, row);
            // Going back to the root list is needed because findPreference in tap searches only
            // the screen now shown, and the next row key lives on the root.
            settings.get().onBackPressed();
            run.idle();
        }

        // A plain setting persists and the app reads it back; a Pro-only one prompts to upgrade and keeps its value.
        PreferenceFragmentCompat general = tap(run, settings, R.string.prefs_key_screen_general);
        // The default must be false for the click below to prove that the value was written.
        assertFalse(Prefs.getPressToToggle());
        general.findPreference("prefs_press_to_toggle").performClick();
        assertTrue(Prefs.getPressToToggle());
        CheckBoxPreference secondary = general.findPreference(run.app.getString(R.string.prefs_key_secondary_screen));
        secondary.performClick();
        run.idle();
        // The prompt is looked up by its tag on the activity's own fragment manager.
        assertNotNull("no upgrade prompt", settings.get().getSupportFragmentManager().findFragmentByTag("upgrade"));
        assertFalse(secondary.isChecked());
        // With false as the default, a missing key and a stored false both pass, so the check only
        // proves that true was never stored.
        assertFalse(secondary.getSharedPreferences().getBoolean(secondary.getKey(), false));
    }

    @Test
    public void anOverlaysNavigationBarRowOpensItsScreen() throws Exception {
        AppRun run = AppRun.start();
        ActivityController<ProfileOverlaysActivity> editor = run.editor(AppRun.profileId("My first profile"));
        // This adds one overlay, so index 0 of zOrderList exists for the next line.
        editor.get().addOverlay(1, -1);
        run.idle();
        editor.get().zOrderList.get(0).settingButton.performClick();
        ActivityController<PreferencesActivity> settings = run.follow(PreferencesActivity.class);
        // The row shows once the move policy is the drag area (4).
        ListPreference policy = shown(settings).findPreference(run.app.getString(R.string.prefs_key_overlay_move_policy));
        Preference navBar = shown(settings).findPreference(run.app.getString(R.string.prefs_key_screen_overlay_nav_bar));
        // The call mirrors a user's pick in the list: the value is set only if the change listener
        // accepts it, and a refusal would leave the row hidden and fail the check below.
        if (policy.callChangeListener("4")) {
            policy.setValue("4");
        }
        // No idle runs before this check, so the row's visibility must change while the listener
        // and setValue run.
        assertTrue(navBar.isVisible());
        PreferenceFragmentCompat screen = tap(run, settings, R.string.prefs_key_screen_overlay_nav_bar);
        assertNotNull(screen.findPreference(run.app.getString(R.string.prefs_key_drag_area_override)));
    }
}
