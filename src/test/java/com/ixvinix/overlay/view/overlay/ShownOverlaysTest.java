package com.ixvinix.overlay.view.overlay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import app.settings2.OverlaySettingsFragment;
import app.storage.records.Clipboard;
import app.storage.records.Notification2;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.PreferencesActivity;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import com.ixvinix.overlay.view.OverlayHolder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import overlay.util.OverlayUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Overlays of a running profile that show data: the date, a single counter, the clipboard and the notification history. */
@RunWith(RobolectricTestRunner.class)
public class ShownOverlaysTest {

    /** The views of a type inside the overlay windows. */
    static <T extends View> List<T> find(AppRun run, Class<T> type) {
        List<T> found = new ArrayList<>();
        List<View> todo = run.windows();
        while (!todo.isEmpty()) {
            View view = todo.remove(0);
            if (type.isInstance(view)) {
                found.add(type.cast(view));
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    todo.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return found;
    }

    /** Starts the profile with the overlays of the given types and waits until their data has loaded. */
    static AppRun running(int... types) throws Exception {
        AppRun run = AppRun.start();
        run.addOverlays(AppRun.profileId("My first profile"), types);
        return shown(run, types.length);
    }

    /** The user leaves the main screen; the profile's overlays show as windows, with their data. */
    static AppRun shown(AppRun run, int overlays) {
        run.leaveMain();
        run.await(() -> find(run, OverlayHolder.class).size() >= overlays);
        run.idleFor(500);
        return run;
    }


    /** An overlay of the type added in the profile's editor, as the type picker adds it. */
    static OverlayHolder added(AppRun run, ProfileOverlaysActivity editor, int type) {
        editor.addOverlay(type, -1);
        run.idle();
        return editor.zOrderList.get(editor.zOrderList.size() - 1);
    }

    /** The overlay's settings gear in the editor: its settings screen. */
    static ActivityController<PreferencesActivity> openSettings(AppRun run, ProfileOverlaysActivity editor, OverlayHolder holder) {
        holder.findViewById(R.id.overlay_holder_button_setting).performClick();
        Intent intent = shadowOf(editor).peekNextStartedActivityForResult().intent;
        ActivityController<PreferencesActivity> settings = Robolectric.buildActivity(PreferencesActivity.class, intent).setup();
        run.idle();
        return settings;
    }

    static OverlaySettingsFragment fragment(ActivityController<PreferencesActivity> settings) {
        return (OverlaySettingsFragment) settings.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The text a running overlay of the profile shows as the date. */
    static String dateShown(AppRun run, OverlayHolder overlay) {
        run.await(() -> find(run, DateView.class).stream().anyMatch(view -> view.overlayData.id == overlay.overlayData.id));
        return find(run, DateView.class).stream().filter(view -> view.overlayData.id == overlay.overlayData.id)
                .findFirst().get().binding.textView.getText().toString();
    }

    @Test
    public void dateOverlaysShowTodayInTheChosenFormats() throws Exception {
        AppRun run = AppRun.start();
        ActivityController<ProfileOverlaysActivity> editor = run.editor(AppRun.profileId("My first profile"));
        OverlayHolder first = added(run, editor.get(), 37);
        OverlayHolder second = added(run, editor.get(), 37);
        // A new date overlay shows day/month (format 1); in the second's settings the user picks month/day (format 0).
        ActivityController<PreferencesActivity> settings = openSettings(run, editor.get(), second);
        OverlaySettingsFragment fragment = fragment(settings);
        fragment.findPreference(settings.get().getString(R.string.prefs_key_date_format)).performClick();
        run.idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog();
        ListView formats = dialog.getListView();
        formats.performItemClick(formats.getAdapter().getView(0, null, formats), 0, 0);
        run.idle();

        // Back hands the overlay to the editor, which stores it.
        settings.get().onBackPressed();
        run.idle();
        shadowOf(editor.get()).receiveResult(shadowOf(editor.get()).getNextStartedActivityForResult().intent,
                shadowOf(settings.get()).getResultCode(), shadowOf(settings.get()).getResultIntent());
        run.idle();
        assertEquals(0, OverlayUtils.loadOverlayById(second.overlayData.id).format);

        // The user leaves the app: the running date overlays show today as day/month and month/day.
        settings.pause().stop().destroy();
        editor.pause().stop().destroy();
        run.leaveMain();
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        int month = today.get(Calendar.MONTH) + 1;
        assertEquals(day + "/" + month, dateShown(run, first));
        assertEquals(month + "/" + day, dateShown(run, second));
    }

    @Test
    public void aSingleCounterCountsUpAndKeepsItsCount() throws Exception {
        AppRun run = running(19, 19);
        List<SingleCounterView> counters = find(run, SingleCounterView.class);
        assertEquals(2, counters.size());
        TextView first = (TextView) counters.get(0).binding.y;
        TextView second = (TextView) counters.get(1).binding.y;
        run.await(() -> counters.get(0).tally != null && counters.get(1).tally != null);
        assertEquals("0", first.getText().toString());
        assertEquals("0", second.getText().toString());
        // A user's taps are apart long enough for each count to be saved and read back before the next.
        first.performClick();
        run.await(() -> counters.get(0).tally.lastSeen == 1);
        first.performClick();
        second.performClick();
        // The saved counts come back from the database as each counter's tally.
        run.await(() -> counters.get(0).tally.lastSeen == 2 && counters.get(1).tally.lastSeen == 1);
        assertEquals("2", first.getText().toString());
        assertEquals(2, counters.get(0).tally.lastSeen);
        assertEquals("1", second.getText().toString());
        assertEquals(1, counters.get(1).tally.lastSeen);
    }

    @Test
    public void clipboardOverlaysListEachCopiedText() throws Exception {
        AppRun run = running(17, 17);
        ClipboardManager clipboard = (ClipboardManager) run.app.getSystemService(Context.CLIPBOARD_SERVICE);
        for (String text : List.of("one", "two", "three")) {
            clipboard.setPrimaryClip(ClipData.newPlainText("copied", text));
            run.idleFor(500);
        }
        List<ClipboardView> overlays = find(run, ClipboardView.class);
        assertEquals(2, overlays.size());
        run.await(() -> overlays.stream().allMatch(overlay -> overlay.getAdapter().items.size() == 3));
        for (ClipboardView overlay : overlays) {
            List<String> listed = new ArrayList<>();
            for (Object item : overlay.getAdapter().items) {
                listed.add(((Clipboard) item).text);
            }
            // Each copy is listed once; the query orders them.
            assertEquals(3, listed.size());
            assertEquals(Set.of("one", "two", "three"), new HashSet<>(listed));
        }
        // Deleting the older "one" from the history leaves "three", the text copied now, on the clipboard.
        TextView one = find(run, TextView.class).stream()
                .filter(text -> text.getId() == R.id.clipboard_item_text && text.getText().toString().equals("one")).findFirst().get();
        ((View) one.getParent()).findViewById(R.id.clipboard_item_delete).performClick();
        run.await(() -> overlays.stream().allMatch(overlay -> overlay.getAdapter().items.size() == 2));
        assertEquals("three", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void notificationHistoryHeadsATappedAppGroupWithTheAppsName() throws Exception {
        AppRun run = running(34);
        PackageInfo mail = new PackageInfo();
        mail.packageName = "com.example.mail";
        mail.applicationInfo = new ApplicationInfo();
        mail.applicationInfo.packageName = mail.packageName;
        mail.applicationInfo.nonLocalizedLabel = "Post";
        shadowOf(run.app.getPackageManager()).installPackage(mail);
        NotificationsHistoryView history = find(run, NotificationsHistoryView.class).get(0);
        // As the history's row does when the app's group is tapped.
        history.onNotificationClick(new Notification2(mail.packageName, "Hello", "A letter", 1L, null));
        assertEquals("Post", history.binding.filterLabel.getText().toString());
    }

    /** Types 17, 18, 19, 21, 30 and 32 show their unique settings and have the click action among the general ones. */
    @Test
    public void clipboardSettingsOpenWithTheClickActionInGeneral() throws Exception {
        AppRun run = AppRun.start();
        ActivityController<ProfileOverlaysActivity> editor = run.editor(AppRun.profileId("My first profile"));
        OverlaySettingsFragment settings = fragment(openSettings(run, editor.get(), added(run, editor.get(), 17)));
        assertEquals(settings.generalCategory,
                settings.findPreference(settings.getString(R.string.prefs_key_click_action)).getParent());
        assertEquals(settings.prefsScreen, settings.uniqueCategory.getParent());
    }
}
