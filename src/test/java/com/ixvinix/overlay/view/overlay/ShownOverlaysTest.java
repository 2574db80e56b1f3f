package com.ixvinix.overlay.view.overlay;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.overlay.model.OverlayConfig;
import app.storage.records.Clipboard;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.view.OverlayHolder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import overlay.util.OverlayUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Overlays of a running profile that show data: the date, a single counter and the clipboard history. */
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
        waitFor(run, () -> find(run, OverlayHolder.class).size() >= overlays);
        run.idleFor(500);
        return run;
    }

    /** Lets time pass until the app's threads and the main looper have brought about what is awaited (at most 10 s). */
    static void waitFor(AppRun run, BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            run.idleFor(250);
        }
    }

    /** The date format chosen for each date overlay of the profile, stored as its settings screen saves it. */
    static void chooseDateFormats(int... formats) {
        int next = 0;
        for (OverlayConfig overlay : OverlayUtils.loadOverlaysForProfile(AppRun.profileId("My first profile"), true, false)) {
            if (overlay.type == 37) {
                overlay.format = formats[next++];
                OverlayUtils.updateOverlay(overlay);
            }
        }
    }

    @Test
    public void dateOverlaysShowTodayInTheChosenFormats() throws Exception {
        AppRun run = AppRun.start();
        run.addOverlays(AppRun.profileId("My first profile"), 37, 37);
        chooseDateFormats(0, 1);
        shown(run, 2);
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        int month = today.get(Calendar.MONTH) + 1;
        List<String> shown = find(run, DateView.class).stream()
                .map(view -> view.binding.textView.getText().toString()).sorted().collect(Collectors.toList());
        assertEquals(Stream.of(month + "/" + day, day + "/" + month).sorted().collect(Collectors.toList()), shown);
    }

    @Test
    public void aSingleCounterCountsUpAndKeepsItsCount() throws Exception {
        AppRun run = running(19, 19);
        List<SingleCounterView> counters = find(run, SingleCounterView.class);
        assertEquals(2, counters.size());
        TextView first = (TextView) counters.get(0).binding.y;
        TextView second = (TextView) counters.get(1).binding.y;
        waitFor(run, () -> counters.get(0).tally != null && counters.get(1).tally != null);
        assertEquals("0", first.getText().toString());
        assertEquals("0", second.getText().toString());
        first.performClick();
        first.performClick();
        second.performClick();
        // The saved counts come back from the database as each counter's tally.
        waitFor(run, () -> counters.get(0).tally.lastSeen == 2 && counters.get(1).tally.lastSeen == 1);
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
        waitFor(run, () -> overlays.stream().allMatch(overlay -> overlay.getAdapter().items.size() == 3));
        for (ClipboardView overlay : overlays) {
            List<String> listed = new ArrayList<>();
            for (Object item : overlay.getAdapter().items) {
                listed.add(((Clipboard) item).text);
            }
            // Each copy is listed once; the query orders them.
            assertEquals(3, listed.size());
            assertEquals(Set.of("one", "two", "three"), new HashSet<>(listed));
        }
    }
}
