/*
 * Opens the main screen's Sidebar tab as a Pro user, with a home app, two launcher apps and a
 * shortcut-making activity installed. Rows are tapped on the apps page and the shortcuts page, and
 * the shortcut request is answered as its activity would answer it. After each edit, the tab's
 * preview and the SideBar window the running service added are compared through shown. The test
 * then reorders and removes items and checks what is stored for the profile.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.billing.Paid;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import com.google.android.material.tabs.TabLayout;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.PreferencesActivity;
import com.ixvinix.overlay.service.SidebarService;
import com.ixvinix.overlay.view.sidebar.SideBar;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import overlay.util.OverlayUtils;

/** The main screen's Sidebar tab: its pages list what can go into the sidebar, and edits there are stored and reach the running sidebar. */
@RunWith(RobolectricTestRunner.class)
public class SidebarTabTest {

    /** What a sidebar shows, in order: profile titles, app packages and shortcut labels. */
    private static List<String> shown(SideBar sideBar) {
        List<String> names = new ArrayList<>();
        for (Object item : sideBar.adapter.items) {
            if (item instanceof OverlayAppSettings) {
                names.add(((OverlayAppSettings) item).title);
            } else {
                String action = ((OverlayConfig) item).clickAction;
                // A clickAction holding the seven-character marker <<<@>>> keeps only the text
                // after it; "x<<<@>>>Home address" gives "Home address". Any other clickAction is
                // listed whole, such as an app's package.
                names.add(action.contains("<<<@>>>") ? action.substring(action.indexOf("<<<@>>>") + 7) : action);
            }
        }
        return names;
    }

    private static SideBar runningSidebar(AppRun run) {
        for (View window : run.windows()) {
            if (window instanceof SideBar) {
                return (SideBar) window;
            }
        }
        // Only reached when no window added to the window manager is a SideBar.
        throw new AssertionError("the sidebar shows no window");
    }

    /** Taps the row of the page's list whose title is that text. */
    private static void tapRow(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // getText may answer a spannable, so contentEquals compares the characters and not the
            // object.
            if (title.contentEquals(((android.widget.TextView) row.findViewById(R.id.sidebar_item_profile_title)).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static RecyclerView page(EditSidebarFragment tab, int index) {
        ViewPager pager = (ViewPager) tab.getBinding().viewPager;
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager's id and the
        // page's position; each page's root view is its RecyclerView.
        return (RecyclerView) tab.o().findFragmentByTag("android:switcher:" + pager.getId() + ":" + index).getView();
    }

    @Test
    public void theSidebarIsEditedInItsTabAndTheRunningSidebarFollows() throws Exception {
        AppRun run = AppRun.start();
        run.install("com.example.home.Home", Intent.ACTION_MAIN, Intent.CATEGORY_HOME, Intent.CATEGORY_DEFAULT);
        run.install("com.example.mail.Mail", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        run.install("com.example.maps.Maps", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        run.install("com.example.maps.Place", Intent.ACTION_CREATE_SHORTCUT);
        // Adding items to the sidebar is for Pro users.
        Paid.pay(run);

        run.mainActivity().findViewById(R.id.navigation_sidebar).performClick();
        run.idle();
        EditSidebarFragment tab = run.mainActivity().getSidebarFragment();
        TabLayout tabs = (TabLayout) tab.getBinding().tabLayout;
        // Page 0 lists profiles, page 1 launcher apps and page 2 shortcut makers, as the taps
        // below use them.
        assertEquals(3, tabs.getTabCount());
        SideBar preview = (SideBar) tab.getBinding().sideBar;
        assertEquals(List.of("My first profile"), shown(preview));
        assertEquals(1, page(tab, 0).getAdapter().getItemCount());
        // The settings button leads to the sidebar's settings.
        ((View) tab.getBinding().settingsButton).performClick();
        // The settings screen is started, then paused, stopped and destroyed, so the main screen
        // is on top again.
        run.follow(PreferencesActivity.class).pause().stop().destroy();

        // The sidebar is switched on, and runs once the user leaves the app.
        CompoundButton sidebarSwitch = (CompoundButton) tab.getBinding().sidebarSwitch;
        // The switch may already be on, and a click on a checked switch would turn it off.
        if (!sidebarSwitch.isChecked()) {
            sidebarSwitch.performClick();
        }
        run.leaveMain();
        assertNotNull(run.service(SidebarService.class));
        assertEquals(List.of("My first profile"), shown(runningSidebar(run)));
        // Brings the main screen back after leaveMain stopped it, so its tab can be edited again.
        run.main.restart().resume();
        run.idle();

        tabs.getTabAt(1).select();
        // Gives the pager time to settle on the newly selected page before its rows are looked up.
        run.idleFor(500);
        tapRow(page(tab, 1), "com.example.mail.Mail");
        tapRow(page(tab, 1), "com.example.maps.Maps");
        run.idle();

        tabs.getTabAt(2).select();
        run.idleFor(500);
        tapRow(page(tab, 2), "com.example.maps.Place");
        ShadowActivity main = shadowOf((Activity) run.mainActivity());
        // Tapping the shortcut row starts that activity for a result; the reply below carries the
        // shortcut's name and the intent it opens.
        ShadowActivity.IntentForResult asked = main.getNextStartedActivityForResult();
        assertEquals("com.example.maps.Place", asked.intent.getComponent().getClassName());
        Intent shortcut = new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, "Home address")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW).setPackage("com.example.maps"));
        main.receiveResult(asked.intent, Activity.RESULT_OK, shortcut);
        run.idle();

        // The sidebar shows the three added items after the profile.
        List<String> added = shown(preview);
        assertEquals("My first profile", added.get(0));
        // The three added items are compared as a set, so the check holds in whatever order they
        // were added.
        assertEquals(Set.of("com.example.mail", "com.example.maps", "Home address"), new HashSet<>(added.subList(1, 4)));
        assertEquals(added, shown(runningSidebar(run)));

        // Reordered by dragging the second item down one place, then the shortcut removed from its menu.
        preview.adapter.onItemMove(1, 2);
        List<String> edited = new ArrayList<>(added);
        Collections.swap(edited, 1, 2);
        // The new order is stored on a thread of its own, which then asks the sidebar to reload.
        run.await(() -> edited.equals(shown(runningSidebar(run))));
        assertEquals(edited, shown(runningSidebar(run)));
        // The preview's list is measured and laid out, 2000 pixels tall, so that
        // findViewHolderForAdapterPosition can find a holder for the shortcut's row.
        preview.recyclerView.measure(0, 0);
        preview.recyclerView.layout(0, 0, 200, 2000);
        preview.recyclerView.findViewHolderForAdapterPosition(edited.indexOf("Home address")).itemView
                .findViewById(R.id.sidebar_item_profile_icon).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the Remove item, as a tap on it
        // would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_actions_remove));
        run.idle();

        edited.remove("Home address");
        assertEquals(edited, shown(preview));
        assertEquals(edited, shown(runningSidebar(run)));
        // Stored: the profile's items in their new order, the removed one gone.
        List<OverlayConfig> stored = OverlayUtils.loadOverlaysForProfile(-4000, false, false);
        stored.sort(Comparator.comparingInt(overlay -> overlay.sidebarPosition));
        List<String> storedApps = new ArrayList<>();
        for (OverlayConfig overlay : stored) {
            storedApps.add(overlay.clickAction);
        }
        // Positions 1 to 3 of the edited list skip the profile, and after the removal they hold
        // the two app packages, which are also the apps' stored clickAction.
        assertEquals(edited.subList(1, 3), storedApps);
    }
}
