/*
 * End-to-end tests of a profile's app blacklist. hideInApps fires the blacklist item from a
 * profile's overflow menu on the main screen, and tap ticks rows in the app-picker dialog that
 * opens, matching them by package name. inFront sends window-state accessibility events to
 * AppMonitorService so the foreground app appears to change. The shown helper counts a profile's
 * visible OverlayHolder windows, and those counts are how the tests see overlays hide and return.
 * Payment and an enabled accessibility service set up the paid path, while the unpaid test expects
 * only the upgrade prompt.
 */
package com.ixvinix.overlay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ListView;
import android.widget.PopupMenu;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.AppLauncher;
import app.billing.Paid;
import app.dialogs.UpgradeToProDialogFragment;
import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.SidebarIcon;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.model.service.AppMonitorService;
import com.ixvinix.overlay.view.OverlayHolder;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** "Hide in apps": while an app a profile is blacklisted in is in front, that profile's overlays hide. Pro only. */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTest {


    /** The profile's overlay windows on screen. */
    static long shown(AppRun run, int profile) {
        // Windows that are not VISIBLE are filtered out here, so only visible windows count.
        return run.windows().stream().filter(view -> view instanceof OverlayHolder && view.getVisibility() == View.VISIBLE
                && ((OverlayHolder) view).overlayData.profileId == profile).count();
    }

    /** The main screen's Profiles tab: the profile's overflow menu, "Hide in apps". */
    static void hideInApps(AppRun run, String title) throws Exception {
        ListView list = run.mainActivity().findViewById(R.id.profiles_fragment_listview);
        // The profile list fills asynchronously, so the loop below must wait until it has rows.
        assertTrue(run.await(() -> list.getCount() > 0));
        // This creates the child views, so getChildAt(i) lines up with getItemAtPosition(i) from
        // position 0.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((OverlayAppSettings) list.getItemAtPosition(i)).title)) {
                list.getChildAt(i).findViewById(R.id.profiles_row_overflow).performClick();
            }
        }
        // This is the popup opened by the last overflow click above.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu item's listener is called directly, since a shadowed popup draws no items to
        // click.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_actions_blacklist));
        run.idle();
    }

    @Test
    public void blacklistedAppHidesItsProfileOnly() throws Exception {
        // The app keeps the launcher apps it listed once a process; a test before this one may have filled it.
        AppLauncher.instance = null;
        AppRun run = AppRun.start();
        Paid.pay(run);
        // The user has switched on the app's accessibility service, which "Hide in apps" asks for.
        Settings.Secure.putString(run.app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(run.app, AppMonitorService.class).flattenToString());
        // The home entry is installed but never ticked; the three launcher packages are the ones
        // tapped in the dialog.
        run.install("com.example.home.Main", Intent.ACTION_MAIN, Intent.CATEGORY_HOME, Intent.CATEGORY_DEFAULT);
        run.install("com.example.mail.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_DEFAULT);
        run.install("com.example.game.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_DEFAULT);
        run.install("com.example.notes.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_DEFAULT);
        int first = AppRun.profileId("My first profile");
        // isOn is set so the second profile runs and its overlay shows when the main screen is
        // left.
        OverlayAppSettings other = new OverlayAppSettings();
        other.title = "Second";
        other.isOn = true;
        int second = ProfileDao.insertProfile(other);
        run.addOverlays(first, 1);
        run.addOverlays(second, 2);

        hideInApps(run, "My first profile");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView apps = dialog.findViewById(R.id.recycler_view);
        assertTrue(run.await(() -> apps.getAdapter() != null));
        // Measuring and laying out creates view holders, without which
        // findViewHolderForAdapterPosition in tap returns null.
        apps.measure(1000, 1000);
        apps.layout(0, 0, 1000, 1000);
        // Rows 1 to 3, so that no row the checks rest on has the profile's id; the mail is unticked again.
        tap(apps, "com.example.notes");
        tap(apps, "com.example.mail");
        tap(apps, "com.example.game");
        // The mail row is ticked and then unticked, so the blacklist should end as notes and game.
        tap(apps, "com.example.mail");
        dialog.dismiss();
        run.idle();

        run.leaveMain();
        assertTrue(run.await(() -> shown(run, first) == 1 && shown(run, second) == 1));

        // The service is only created here, so its connection callback is called by hand.
        AppMonitorService monitor = Robolectric.buildService(AppMonitorService.class).create().get();
        monitor.onServiceConnected();
        inFront(monitor, "com.example.mail");
        // The wait gives the overlay time to hide before the check shows that it did not, since
        // mail is no longer ticked.
        run.idleFor(500);
        assertEquals(1L, shown(run, first));
        inFront(monitor, "com.example.game");
        assertTrue(run.await(() -> shown(run, first) == 0));
        assertEquals(1L, shown(run, second));
        // The clock package is neither installed nor ticked, so bringing it forward must bring the
        // first profile's overlay back.
        inFront(monitor, "com.example.clock");
        assertTrue(run.await(() -> shown(run, first) == 1));
        assertEquals(1L, shown(run, second));
    }

    /** Ticks the app's row in the blacklist dialog. */
    static void tap(RecyclerView apps, String packageName) {
        // A row's index in items is taken as its adapter position.
        List<?> items = (List<?>) ((unnamed.ShortcutAdapter) apps.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (packageName.equals(((SidebarIcon) items.get(i)).packageName)) {
                apps.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
    }

    static void inFront(AppMonitorService monitor, String packageName) {
        // A window-state-changed event carrying a package name is how a new foreground app is
        // reported to the service.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        monitor.onAccessibilityEvent(event);
    }

    @Test
    public void unpaidHideInAppsShowsTheUpgradePrompt() throws Exception {
        AppRun run = AppRun.start();
        hideInApps(run, "My first profile");
        // The upgrade prompt sits in a child fragment manager under the tag "dialog", so every
        // top-level fragment is searched.
        assertTrue(run.mainActivity().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getChildFragmentManager().findFragmentByTag("dialog") instanceof UpgradeToProDialogFragment));
    }
}
