/*
 * Handles taps on the profiles screen, with mode choosing one of five actions on the shared
 * ProfilesFragment. Modes 0 and 1 open the new-profile dialog, and mode 1 also logs an analytics
 * event. Mode 2 adds or removes the profile in the multi-selection, mode 3 opens an overflow popup
 * for it, and any other mode toggles its enabled state. Modes 2, 3 and the default read the
 * profile from the clicked view's tag, so that view must carry an OverlayAppSettings tag.
 * Selection lives in the fragment's selectedProfiles and selectedEnabledIds, which
 * ProfileLongClickListener changes in a similar way.
 */
package app.settings2;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvinix.overlay.R;

import app.analytics.Analytics;
import app.overlay.model.OverlayAppSettings;
import app.overlay.ui.DayEventAlarms;
import app.overlay.support.Prefs;
import tooltip.ToolTipBinding;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 to 3 pick their own branch and any other value falls to the toggle
     * branch.
     */
    public final int mode;
    public final ProfilesFragment fragment;

    public ProfileClickListener(ProfilesFragment profilesFragment, int mode) {
        this.mode = mode;
        this.fragment = profilesFragment;
    }

    @Override
    public final void onClick(View view) {
        final ProfilesFragment profilesFragment = fragment;
        switch (mode) {
            case 0:
                ProfilesFragment.showNewProfileDialog(profilesFragment);
                return;
            case 1:
                Analytics.INSTANCE.logSelectContent("application usage", -1, "main profile add fab");
                ProfilesFragment.showNewProfileDialog(profilesFragment);
                return;
            case 2:
                OverlayAppSettings appSettings = (OverlayAppSettings) view.getTag();
                // Membership is keyed by the boxed profile id, so two profile objects with the
                // same id count as one selection.
                if (!profilesFragment.selectedProfiles.contains(Integer.valueOf(appSettings.id))) {
                    // Only the first selection starts the contextual action mode; later taps add
                    // to the running one.
                    if (profilesFragment.selectedProfiles.isEmpty()) {
                        AppCompatActivity appCompatActivity = profilesFragment.activity;
                        ToolTipBinding callback = profilesFragment.itemClickListener;
                        profilesFragment.actionMode = appCompatActivity.startSupportActionMode(callback);
                        Analytics.INSTANCE.logSelectContent("application usage", -1, "profile select icon");
                    }
                    profilesFragment.selectedProfiles.add(Integer.valueOf(appSettings.id));
                    // selectedEnabledIds holds only the selected profiles that DayEventAlarms
                    // reports as day-event profiles. It is kept in step with selectedProfiles on
                    // both add and remove.
                    if (DayEventAlarms.isDayEventProfile(appSettings)) {
                        profilesFragment.selectedEnabledIds.add(Integer.valueOf(appSettings.id));
                    }
                    ProfilesFragment.checkSingleSelection(profilesFragment);
                } else {
                    profilesFragment.selectedProfiles.remove(Integer.valueOf(appSettings.id));
                    if (DayEventAlarms.isDayEventProfile(appSettings)) {
                        profilesFragment.selectedEnabledIds.remove(Integer.valueOf(appSettings.id));
                    }
                    ProfilesFragment.checkSingleSelection(profilesFragment);
                    // Removing the last selected id ends the action mode; the null check covers an
                    // emptied selection with no action mode running.
                    if (profilesFragment.selectedProfiles.isEmpty() && profilesFragment.actionMode != null) {
                        profilesFragment.actionMode.finish();
                    }
                }
                // Both outcomes refresh the title and redraw the whole list so every row shows the
                // new selection.
                profilesFragment.updateSelectionTitle();
                profilesFragment.adapter.notifyDataSetChanged();
                return;
            case 3:
                final OverlayAppSettings appSettings2 = (OverlayAppSettings) view.getTag();
                PopupMenu popupMenu = new PopupMenu(profilesFragment.n(), view);
                popupMenu.getMenuInflater().inflate(R.menu.global_popup_menu, popupMenu.getMenu());
                Analytics.INSTANCE.logSelectContent("application usage", -1, "profile overflow click");
                int profileType = appSettings2.type;
                // Edit is shown only for types other than 0 and 3; for example, type 2 gets the
                // item and type 3 does not.
                if (profileType != 0 && profileType != 3) {
                    popupMenu.getMenu().findItem(R.id.menu_actions_edit).setVisible(true);
                }
                // The enable/disable item appears only when press-to-toggle is on, since then the
                // default branch no longer toggles on a plain tap.
                if (Prefs.getPressToToggle()) {
                    MenuItem stateItem = popupMenu.getMenu().findItem(R.id.menu_actions_state);
                    stateItem.setVisible(true);
                    int stateProfileType = appSettings2.type;
                    // For types 0 and 3 the item is visible but keeps its inflated title; other
                    // types get Disable when on and Enable when off.
                    if (stateProfileType != 0 && stateProfileType != 3) {
                        if (appSettings2.isOn) {
                            stateItem.setTitle(profilesFragment.x(R.string.actions_disable));
                        } else {
                            stateItem.setTitle(profilesFragment.x(R.string.actions_enable));
                        }
                    }
                }
                // Mode 0 of ProfileMenuItemListener casts this listener back to
                // ProfileClickListener to reach the fragment.
                popupMenu.setOnMenuItemClickListener(new ProfileMenuItemListener(this, appSettings2, 0));
                popupMenu.show();
                return;
            default:
                // A tap toggles the profile only when press-to-toggle is off and no selection
                // action mode is active; otherwise it does nothing.
                if (!Prefs.getPressToToggle() && profilesFragment.actionMode == null) {
                    Analytics.INSTANCE.logSelectContent("application usage", -1, "profile toggle state");
                    ProfilesFragment.toggleProfileEnabled(profilesFragment, (OverlayAppSettings) view.getTag());
                    return;
                }
                return;
        }
    }
}
