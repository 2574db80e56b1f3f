/*
 * Drives the first profile's minimizer icon dialog through the app's own screens. pickIconSource
 * taps the profile's overflow menu, the minimizer action, the dialog's icon and then one entry of
 * the source list, and hands back the minimizer fragment. One test opens a pack from the icon-pack
 * source and goes back to the pack list. The other checks that the launcher-apps source still
 * lists the same apps after its fragment is detached and attached again.
 */
package app.overlay.iconpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.dialogs.SelectIconDialog;
import com.ixvinix.overlay.AppRun;
import com.ixvinix.overlay.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The profile's minimizer icon, picked from an installed icon pack or from the launcher apps. */
@RunWith(RobolectricTestRunner.class)
public class IconPackDialogTest {

    @Test
    public void aPickedPackShowsItsIconsAndBackLeadsToThePacks() throws Exception {
        AppRun run = AppRun.start();
        // An installed launcher theme, which is what the picker lists as an icon pack.
        run.install("com.example.pack.Main", "org.adw.launcher.THEMES", Intent.CATEGORY_DEFAULT);

        // The profile's menu, "Minimizer", its icon, "Icon packs".
        Fragment minimizer = pickIconSource(run, 2);
        // The pack picker is a child fragment of the minimizer dialog, tagged iconPacks;
        // requireView throws if that fragment has no view yet.
        View picker = minimizer.getChildFragmentManager().findFragmentByTag("iconPacks").requireView();
        ListView packs = picker.findViewById(R.id.pack_list_view);
        // The pack list may fill after the click has returned, so await polls it for up to 30 s of
        // real time until it holds the one installed theme.
        assertTrue("the pack is listed", run.await(() -> packs.getCount() == 1));
        View grid = picker.findViewById(R.id.icons_grid_view);
        View back = picker.findViewById(R.id.icon_pack_back);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.GONE, back.getVisibility());

        // The row view comes from the adapter, so the click does not depend on the list having
        // laid out its children.
        packs.performItemClick(packs.getAdapter().getView(0, null, packs), 0, 0);
        run.idle();
        // isShown also needs every ancestor to be visible, so this proves the grid and back
        // control are really on screen and the pack list is not.
        assertTrue("the pack's icons show with a back control", grid.isShown() && back.isShown() && !packs.isShown());
        back.performClick();
        assertTrue("back shows the packs again", packs.isShown() && !grid.isShown() && !back.isShown());
    }

    /** The profile's menu, "Minimizer", its icon, then the icon source at the given place in the list. */
    static Fragment pickIconSource(AppRun run, int source) {
        // Uses the main screen's first profile row; Robolectric records the popup its overflow
        // button opens, so the menu action can be run directly.
        ListView profiles = run.mainActivity().findViewById(R.id.profiles_fragment_listview);
        profiles.getChildAt(0).findViewById(R.id.profiles_row_overflow).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_actions_minimizer, 0);
        run.idle();
        Fragment minimizer = run.mainActivity().getProfilesFragment().getChildFragmentManager().findFragmentByTag("minimizerDialog");
        minimizer.requireView().findViewById(R.id.icon_dialog_icon).performClick();
        run.idle();
        // The source list is the latest AlertDialog's list; source is its position, 0 for launcher
        // apps and 2 for icon packs as these tests use it.
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getAdapter().getView(source, null, sources), source, source);
        run.idle();
        return minimizer;
    }

    @Test
    public void theAppsSourceListsTheLauncherAppsEachTimeItsDialogIsBuilt() throws Exception {
        AppRun run = AppRun.start();
        run.install("com.example.home.Home", Intent.ACTION_MAIN, Intent.CATEGORY_HOME, Intent.CATEGORY_DEFAULT);
        run.install("com.example.app.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        pickIconSource(run, 0);
        FragmentManager fragments = run.mainActivity().getSupportFragmentManager();
        SelectIconDialog apps = (SelectIconDialog) fragments.findFragmentByTag("dialog");
        // With one home app and one launcher app installed, the adapter answers 3 entries.
        assertEquals(3, apps.gridView.getAdapter().getCount());
        // The fragment manager builds the same dialog fragment again, on a newly inflated grid.
        fragments.beginTransaction().detach(apps).commitNow();
        // commitNow runs each transaction at once, so the view is destroyed and built again before
        // gridView is read a second time.
        fragments.beginTransaction().attach(apps).commitNow();
        assertEquals(3, apps.gridView.getAdapter().getCount());
    }
}
