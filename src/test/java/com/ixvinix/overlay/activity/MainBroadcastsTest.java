/*
 * Drives the main screen through AppRun and waits with run.await for its lists to show each
 * change, since the updates reach the screen on their own schedule. The tests add and rename
 * profiles through the trigger sheet and a row's popup menu, and add a web app from the Overlays
 * tab. They also import a database copy through settings and choose a language, which restarts the
 * main screen and must hold in a later start. settings pauses the main screen and opens a
 * preference screen by key; screen reads the fragment shown in it. titles reads every adapter
 * item, while tapRow and texts find attached rows by their text.
 */
package com.ixvinix.overlay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.OverlayListAdapter;
import app.overlay.database.OverlayDatabase;
import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import app.overlay.support.OverlayNames;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.R;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The app's own broadcasts reach the main screen: its lists reload, an import and a restart take effect. */
@RunWith(RobolectricTestRunner.class)
public class MainBroadcastsTest {

    @Test
    public void savedAndRenamedProfilesShowInTheList() throws Exception {
        AppRun run = AppRun.start();
        // Two rounds with the same steps; each ends with the main screen resumed again, which the
        // next round's taps need.
        for (String name : new String[] {"Work", "Home"}) {
            // "+", the manual trigger, a name, save: the new profile's editor opens over the list.
            MainActivity main = run.mainActivity();
            main.findViewById(R.id.profiles_fragment_add).performClick();
            run.idle();
            // requireView throws IllegalStateException if the sheet has no view yet, which would
            // show that the "+" tap did not open it.
            View sheet = main.getProfilesFragment().profileDialog.requireView();
            RecyclerView triggers = sheet.findViewById(R.id.recycler_view);
            // tapRow searches only attached rows, so the list is scrolled to its last row to bind
            // it.
            triggers.scrollToPosition(triggers.getAdapter().getItemCount() - 1);
            run.idle();
            tapRow(triggers, OverlayNames.getTriggerName(0, true));
            run.idle();
            ((EditText) sheet.findViewById(R.id.trigger_select_global_name)).setText(name);
            sheet.findViewById(R.id.trigger_select_save).performClick();
            run.idle();
            // Pausing and stopping the main screen matches the editor coming to the front.
            run.main.pause().stop();
            ActivityController<ProfileOverlaysActivity> editor = run.follow(ProfileOverlaysActivity.class);
            // The list is read while the main screen is still stopped, so the new name must arrive
            // without a resume.
            assertTrue(name + " is listed", run.await(() -> titles(run).contains(name)));
            // The editor is destroyed and the main screen brought back, the state the next round
            // starts from.
            editor.pause().stop().destroy();
            run.main.restart().resume();
            run.idle();
        }

        // The profile's menu, "Minimizer": a new name, save.
        ListView list = run.mainActivity().findViewById(R.id.profiles_fragment_listview);
        // The row is picked by its adapter index, which equals its child index only while the
        // list's first shown row is position 0.
        list.getChildAt(titles(run).indexOf("Work")).findViewById(R.id.profiles_row_overflow).performClick();
        // The shadow keeps the last popup shown, and performIdentifierAction runs that item's
        // click handling.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_actions_minimizer, 0);
        run.idle();
        // The rename dialog is a child fragment of the profiles fragment, found by its tag.
        View dialog = ((DialogFragment) run.mainActivity().getProfilesFragment().getChildFragmentManager().findFragmentByTag("minimizerDialog")).requireView();
        ((EditText) dialog.findViewById(R.id.icon_dialog_name)).setText("Office");
        dialog.findViewById(R.id.icon_dialog_save).performClick();
        // Both conditions together show a rename, not an extra profile next to the old one.
        assertTrue("the renamed profile is listed", run.await(() -> titles(run).contains("Office") && !titles(run).contains("Work")));
    }

    @Test
    public void aNewWebAppShowsOnTheOverlaysTab() throws Exception {
        AppRun run = AppRun.start();
        MainActivity main = run.mainActivity();
        // Switching the bottom navigation tab swaps in the Overlays fragment.
        main.binding.bottomNavigation.setSelectedItemId(R.id.navigation_apps);
        run.idle();
        RecyclerView apps = main.findViewById(R.id.apps_recycler);
        // The adapter is set later than the tab switch, so it is waited for before its count is
        // read.
        assertTrue("the Overlays tab lists its apps", run.await(() -> apps.getAdapter() != null));
        int before = apps.getAdapter().getItemCount();
        main.findViewById(R.id.apps_browser_fab).performClick();
        run.idle();
        View browser = ((DialogFragment) main.getOverlaysFragment().getChildFragmentManager().findFragmentByTag("createBrowser")).requireView();
        ((EditText) browser.findViewById(R.id.browser_title)).setText("News");
        ((EditText) browser.findViewById(R.id.browser_address)).setText("https://news.example");
        browser.findViewById(R.id.browser_save).performClick();
        // Exactly one more item shows that the save added a single app.
        assertTrue("the web app is listed", run.await(() -> apps.getAdapter().getItemCount() == before + 1));

        // Tapped, it shows its one browser window, which loads the typed address.
        List<?> items = ((OverlayListAdapter) apps.getAdapter()).items;
        // Linear search by title; if "News" were missing, items.get would throw
        // IndexOutOfBoundsException past the end.
        int row = 0;
        while (!"News".equals(((OverlayAppSettings) items.get(row)).title)) {
            row++;
        }
        int news = ((OverlayAppSettings) items.get(row)).id;
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so the row is
        // scrolled into view first.
        apps.scrollToPosition(row);
        run.idle();
        apps.findViewHolderForAdapterPosition(row).itemView.performClick();
        run.await(() -> !HandleURLActivityTest.browsers(run).isEmpty());
        // Exactly one browser window shows, under the new app's id and loading the typed address.
        assertEquals(List.of(news + " https://news.example"), HandleURLActivityTest.browsers(run));
    }

    @Test
    public void anImportListsTheImportedProfiles() throws Exception {
        AppRun run = AppRun.start();
        // A backup that holds a profile the database no longer has.
        OverlayAppSettings kept = new OverlayAppSettings();
        kept.title = "From backup";
        int id = ProfileDao.insertProfile(kept);
        Path database = Paths.get(OverlayDatabase.database.getPath());
        File backup = File.createTempFile("overlays", ".db");
        // createTempFile has already made an empty file, so the copy must replace it.
        Files.copy(database, backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ProfileDao.deleteProfiles(new HashSet<>(Set.of(id)));
        // The database stays open for the whole run (a static of the app), in the data folder of the test that
        // opened it; the import writes to the one this test's context names, which is then that same file.
        Path named = run.app.getDatabasePath("overlays.db").toPath();
        // Any existing entry at that path is left as it is, so repeated runs in one JVM keep the
        // first link made.
        if (!Files.exists(named)) {
            Files.createDirectories(named.getParent());
            Files.createSymbolicLink(named, database);
        }

        // Settings > export > import, the backup picked.
        ActivityController<PreferencesActivity> settings = settings(run, R.string.prefs_key_screen_export);
        PreferenceFragmentCompat screen = screen(settings);
        // Tapping import asks another activity for a file and waits for its result.
        screen.findPreference(run.app.getString(R.string.prefs_key_import)).performClick();
        // The pending request is taken, and its own intent is used so that the result is matched
        // to it.
        Intent pick = shadowOf(settings.get()).getNextStartedActivityForResult().intent;
        // The file URI of the backup stands in for the user's pick.
        shadowOf(settings.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        assertTrue("the imported profile is listed", run.await(() -> titles(run).contains("From backup")));
    }

    @Test
    public void aChosenLanguageIsInForceAfterTheRestartAndOnLaterStarts() throws Exception {
        AppRun run = AppRun.start();
        MainActivity before = run.mainActivity();
        ActivityController<PreferencesActivity> settings = settings(run, R.string.prefs_key_screen_look);
        ListPreference language = screen(settings).findPreference(run.app.getString(R.string.prefs_key_language));
        // The value is set directly, without the choice dialog; the restart prompt is expected to
        // follow.
        language.setValue(run.app.getString(R.string.prefs_key_language_chinese_cn));
        run.idle();
        // The cast assumes an androidx AlertDialog and throws ClassCastException for any other
        // kind.
        Dialog restart = ShadowDialog.getLatestDialog();
        ((AlertDialog) restart).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle();
        // Confirming the restart closes settings.
        assertTrue(settings.get().isFinishing());
        run.main.restart().resume();
        // A different instance shows that the main screen was recreated, not merely resumed.
        assertNotSame("the main screen restarted", before, run.mainActivity());
        assertEquals(Locale.SIMPLIFIED_CHINESE, locale(run.mainActivity()));

        // A later start, in a process that starts in the device's language.
        run.main.pause().stop().destroy();
        // The default locale and resource qualifiers are both set to US English, so only the
        // stored choice can bring Chinese back.
        Locale.setDefault(Locale.US);
        RuntimeEnvironment.setQualifiers("en-rUS");
        AppRun later = AppRun.start();
        assertEquals(Locale.SIMPLIFIED_CHINESE, locale(later.mainActivity()));
    }

    /** Settings (as the main screen's menu opens them), then the given screen. */
    private static ActivityController<PreferencesActivity> settings(AppRun run, int screenKey) throws Exception {
        // The main screen is paused and stopped first, as it would be with settings in front.
        run.main.pause().stop();
        ActivityController<PreferencesActivity> settings = run.open(new Intent(run.app, PreferencesActivity.class));
        settings.get().showPreferenceScreen(run.app.getString(screenKey));
        run.idle();
        return settings;
    }

    private static PreferenceFragmentCompat screen(ActivityController<PreferencesActivity> settings) {
        // Preference screens are shown in the activity's content container; the cast throws if
        // another kind of fragment is there.
        Fragment fragment = settings.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        return (PreferenceFragmentCompat) fragment;
    }

    private static Locale locale(Activity activity) {
        // Only the first locale of the configuration's list is compared.
        return activity.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Clicks the first attached row whose text includes the given string; rows that are not bound
     * are never searched, and no match throws AssertionError.
     */
    private static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The titles the main screen's profile list shows. */
    private static List<String> titles(AppRun run) {
        // Reads the adapter, not the child views, so rows scrolled out of view are included too.
        ListView list = run.mainActivity().findViewById(R.id.profiles_fragment_listview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((OverlayAppSettings) list.getAdapter().getItem(i)).title);
        }
        return titles;
    }

    /**
     * Collects the text of every TextView at and under the view, depth first, hidden ones
     * included.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
