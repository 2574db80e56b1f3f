/*
 * Handles a tap on a profile in the shortcut creation list, with the action fixed at construction
 * choosing what the tapped profile becomes. Each branch reads the activity's profiles list at the
 * tapped position and casts the item to OverlayAppSettings. Action 0 opens a dialog offering on,
 * off and toggle, handing the choice to ShortcutIconClickListener. Action 1 stores the profile as
 * the home profile, action 2 stores it as the tile profile, and any other value creates a dynamic
 * shortcut. Every branch except action 0 logs an analytics event and finishes the activity.
 */
package shortcut;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.analytics.Analytics;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.shortcut.ShortcutCreateLauncherActivity;

import core.AppContext;

import app.dialogs.AlertBuilder;

import java.util.ArrayList;

import lf.g_2;

import app.overlay.model.OverlayAppSettings;

import app.overlay.support.Prefs;

public final class ShortcutItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 0, 1 and 2 pick their own branches; every other value falls to the dynamic shortcut branch.
     */
    public final int action;
    public final ShortcutCreateLauncherActivity activity;

    public ShortcutItemClickListener(ShortcutCreateLauncherActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ShortcutCreateLauncherActivity shortcutCreateLauncherActivity = activity;
        switch (action) {
            case 0:
                int actionIndex = ShortcutCreateLauncherActivity.DEFAULT_INDEX;
                g_2.e("this$0", shortcutCreateLauncherActivity);
                ArrayList actionProfiles = shortcutCreateLauncherActivity.profiles;
                // When profiles is null, g_2.h runs and then throw null raises a
                // NullPointerException, so nothing is shown or saved.
                if (actionProfiles == null) {
                    g_2.h("mProfiles");
                    throw null;
                } else {
                    Object actionItem = actionProfiles.get(position);
                    g_2.d("get(...)", actionItem);
                    OverlayAppSettings overlayAppSettings = (OverlayAppSettings) actionItem;
                    // The id is turned into a string and, together with the title, handed to the
                    // dialog's click listener.
                    String profileId = String.valueOf(overlayAppSettings.id);
                    String title = overlayAppSettings.title;
                    // The dialog lists the items in the order on, off, toggle.
                    CharSequence[] actions = {shortcutCreateLauncherActivity.getString(R.string.on), shortcutCreateLauncherActivity.getString(R.string.off), shortcutCreateLauncherActivity.getString(R.string.toggle)};
                    AlertBuilder alertBuilder = new AlertBuilder(shortcutCreateLauncherActivity);
                    alertBuilder.setTitle(shortcutCreateLauncherActivity.getString(R.string.choose_action));
                    alertBuilder.setItems(actions, new ShortcutIconClickListener(overlayAppSettings, shortcutCreateLauncherActivity, profileId, title));
                    alertBuilder.create().show();
                    // This branch leaves the activity open, because the action is still to be
                    // chosen in the dialog.
                    return;
                }
            case 1:
                int homeIndex = ShortcutCreateLauncherActivity.DEFAULT_INDEX;
                g_2.e("this$0", shortcutCreateLauncherActivity);
                ArrayList homeProfiles = shortcutCreateLauncherActivity.profiles;
                if (homeProfiles == null) {
                    g_2.h("mProfiles");
                    throw null;
                } else {
                    Object homeItem = homeProfiles.get(position);
                    g_2.d("get(...)", homeItem);
                    OverlayAppSettings homeSettings = (OverlayAppSettings) homeItem;
                    SharedPreferences homePreferences = Prefs.preferences;
                    // Stores the profile id through Prefs as the home profile.
                    Prefs.setHomeProfile(homeSettings.id);
                    Analytics.INSTANCE.logSelectContent("trigger creation", -1, "system home button create");
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(shortcutCreateLauncherActivity, shortcutCreateLauncherActivity.getString(R.string.home_profile_created_success), 1).show();
                    // The activity closes once the choice is saved.
                    shortcutCreateLauncherActivity.finish();
                    return;
                }
            case 2:
                int tileIndex = ShortcutCreateLauncherActivity.DEFAULT_INDEX;
                g_2.e("this$0", shortcutCreateLauncherActivity);
                ArrayList tileProfiles = shortcutCreateLauncherActivity.profiles;
                if (tileProfiles == null) {
                    g_2.h("mProfiles");
                    throw null;
                } else {
                    Object tileItem = tileProfiles.get(position);
                    g_2.d("get(...)", tileItem);
                    OverlayAppSettings tileSettings = (OverlayAppSettings) tileItem;
                    SharedPreferences tilePreferences = Prefs.preferences;
                    // Same flow as the home branch, but the id is stored as the tile profile and
                    // the toast text differs.
                    Prefs.setTileProfileValue(tileSettings.id);
                    Analytics.INSTANCE.logSelectContent("trigger creation", -1, "system tile create");
                    Toast.makeText(shortcutCreateLauncherActivity, shortcutCreateLauncherActivity.getString(R.string.tile_selected_success), 1).show();
                    shortcutCreateLauncherActivity.finish();
                    return;
                }
            default:
                int shortcutIndex = ShortcutCreateLauncherActivity.DEFAULT_INDEX;
                g_2.e("this$0", shortcutCreateLauncherActivity);
                ArrayList shortcutProfiles = shortcutCreateLauncherActivity.profiles;
                if (shortcutProfiles == null) {
                    g_2.h("mProfiles");
                    throw null;
                } else {
                    Object shortcutItem = shortcutProfiles.get(position);
                    g_2.d("get(...)", shortcutItem);
                    OverlayAppSettings shortcutSettings = (OverlayAppSettings) shortcutItem;
                    // This branch shows no toast; the shortcut is created before the event is
                    // logged and the activity finishes.
                    AppContext.createDynamicShortcut(shortcutSettings, true);
                    Analytics.INSTANCE.logSelectContent("trigger creation", -1, "system dynamic shortcut create");
                    shortcutCreateLauncherActivity.finish();
                    return;
                }
        }
    }
}
