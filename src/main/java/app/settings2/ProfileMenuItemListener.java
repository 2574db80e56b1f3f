/*
 * Handles picks from two popup menus, with mode deciding how the stored listener is read. In mode
 * 0 the listener is a ProfileClickListener, and its fragment gets the action. Selection is cleared
 * first, then the item blacklists, deletes, opens the advanced profile picker, shows the minimizer
 * dialog, opens overlays after a possible interstitial ad, shows settings or toggles state. Any
 * other mode reaches a GlobalProfileAdapter and its ProfileSelectDialog controller through the
 * listener, where an item detaches a profile, opens its edit dialog or flips its exit action. Both
 * modes return true for every item.
 */
package app.settings2;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.MainActivity;
import com.ixvinix.overlay.model.dto.AttachedProfile;

import java.util.HashMap;

import fullscreen.FullScreenAd;
import app.ads.AdManager;
import app.ads.AdPlacement;
import app.ads.AppListSerializer;
import app.analytics.Analytics;
import app.analytics.Logger2;
import app.adapters.GlobalProfileAdapter;
import app.dialogs.ProfileDialogFragment;
import app.overlay.iconpicker.ProfileSelectDialog;
import app.overlay.model.OverlayAppSettings;
import app.overlay.ui.DayEventAlarms;
import app.util.AppUtils;

public final class ProfileMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * 0 expects a ProfileClickListener; other values expect a listener whose y field holds a
     * GlobalProfileAdapter, and a mismatch fails at the cast.
     */
    public final int mode;
    public final View.OnClickListener listener;
    public final OverlayAppSettings profile;

    public ProfileMenuItemListener(View.OnClickListener listener, OverlayAppSettings overlayAppSettings, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.profile = overlayAppSettings;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        final View.OnClickListener listener = this.listener;
        final OverlayAppSettings appSettings = this.profile;
        switch (mode) {
            case 0:
                ProfileClickListener clickListener = (ProfileClickListener) listener;
                // Selection is cleared before any item is matched, even for items that reach
                // default and do nothing else.
                ProfilesFragment.setAllSelected(clickListener.fragment, false);
                switch (item.getItemId()) {
                    case R.id.menu_actions_blacklist:
                        Analytics.INSTANCE.logSelectContent("application usage", -1, "profile overflow blacklist");
                        ProfilesFragment profilesFragment = clickListener.fragment;
                        ProfilesFragment.handleBlacklistClick(profilesFragment, appSettings);
                        break;
                    case R.id.menu_actions_delete:
                        Analytics.INSTANCE.logSelectContent("application usage", -1, "profile overflow delete");
                        ProfilesFragment profilesFragment2 = clickListener.fragment;
                        // Delete reuses the multi-select path: the selection is reset to only this
                        // profile, plus its day-event id when it qualifies, so confirmDelete acts
                        // on exactly one profile.
                        profilesFragment2.selectedProfiles.clear();
                        profilesFragment2.selectedEnabledIds.clear();
                        profilesFragment2.selectedProfiles.add(Integer.valueOf(appSettings.id));
                        if (DayEventAlarms.isDayEventProfile(appSettings)) {
                            profilesFragment2.selectedEnabledIds.add(Integer.valueOf(appSettings.id));
                        }
                        profilesFragment2.confirmDelete();
                        break;
                    case R.id.menu_actions_edit:
                        Analytics.INSTANCE.logSelectContent("application usage", -1, "profile overflow advanced");
                        ProfilesFragment profilesFragment3 = clickListener.fragment;
                        ProfileSelectDialog dialog = new ProfileSelectDialog();
                        Bundle bundle = new Bundle();
                        // The profile is passed as JSON under attachedGlobalProfileKey and shown
                        // through the fragment manager from o().
                        bundle.putString("attachedGlobalProfileKey", AppListSerializer.serializer.toJson(appSettings));
                        dialog.e0(bundle);
                        dialog.n0(profilesFragment3.o(), ProfileSelectDialog.class.getSimpleName());
                        break;
                    case R.id.menu_actions_minimizer:
                        ProfilesFragment profilesFragment4 = clickListener.fragment;
                        Analytics.INSTANCE.logSelectContent("application usage", -1, "profile overflow minimizer");
                        ProfilesFragment.showMinimizerDialog(profilesFragment4, appSettings);
                        break;
                    case R.id.menu_actions_overlays:
                        // The fragment's createProfileListener is cast to MainActivity, so this
                        // item requires that listener to be that activity.
                        MainActivity mainActivity = (MainActivity) clickListener.fragment.createProfileListener;
                        Logger2 logger2 = Logger2.INSTANCE;
                        try {
                            AdManager adManager = AdManager.INSTANCE;
                            // A ready ad is shown and its stored reference nulled, so the same ad
                            // object is not shown twice; any exception is logged and does not stop
                            // the navigation below.
                            if (AdManager.isAdReady(AdPlacement.INTERSTITIAL_EDIT)) {
                                logger2.info(AppUtils.getClassSimpleName(mainActivity), "Showing interstetial edit ad");
                                FullScreenAd editAd = AdManager.interstitialEditAd;
                                if (editAd != null) {
                                    editAd.show(mainActivity);
                                }
                                AdManager.interstitialEditAd = null;
                            }
                        } catch (Exception exception) {
                            logger2.logError(AppUtils.getClassSimpleName(mainActivity), "Error showing edit overlays interstitial ad", exception, true);
                        }
                        Analytics.INSTANCE.logSelectContent("application usage", -1, "profile overflow overlays");
                        ProfilesFragment profilesFragment5 = clickListener.fragment;
                        // Overlays open after the ad attempt whether the ad showed, was absent or
                        // failed.
                        profilesFragment5.openProfileOverlays(appSettings, false, -1);
                        break;
                    case R.id.menu_actions_settings:
                        Analytics.INSTANCE.logSelectContent("application usage", -1, "profile overflow settings");
                        ProfilesFragment profilesFragment6 = clickListener.fragment;
                        ProfilesFragment.showProfileDialog(profilesFragment6, appSettings);
                        break;
                    case R.id.menu_actions_state:
                        Analytics.INSTANCE.logSelectContent("application usage", -1, "profile overflow toggle state");
                        ProfilesFragment.toggleProfileEnabled(clickListener.fragment, appSettings);
                        break;
                    default:
                        break;
                }
                return true;

            default:
                // Logged for every pick in this menu, including items that match no case.
                Analytics.INSTANCE.logSelectContent("application usage", -1, "advanced change action");
                switch (item.getItemId()) {
                    case R.id.menu_attached_actions_delete:
                        ProfileSelectDialog selectDialog = ((GlobalProfileAdapter) ((androidx.appcompat.app.a_2) listener).y).controller;
                        // Detaching moves the profile back to the available profiles, drops it
                        // from attachedProfiles and removes its id from attachedEntries, then
                        // calls updateAdapters.
                        selectDialog.profiles.add(appSettings);
                        selectDialog.attachedProfiles.remove(appSettings);
                        selectDialog.attachedEntries.remove(Integer.valueOf(appSettings.id));
                        selectDialog.updateAdapters();
                        break;
                    case R.id.menu_attached_actions_edit:
                        androidx.fragment.app.FragmentCalls controllerFragment = ((GlobalProfileAdapter) ((androidx.appcompat.app.a_2) listener).y).controller;
                        String serializedProfile = AppListSerializer.serializer.toJson(appSettings);
                        ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment();
                        Bundle bundle2 = new Bundle();
                        // The edit dialog gets profile type 0, the serialized profile and dialog
                        // state 1, and is shown under tag dialog through the controller's host
                        // activity.
                        bundle2.putInt("profileTypeKey", 0);
                        bundle2.putString("profileObjectKey", serializedProfile);
                        bundle2.putInt("Consts.EXTRA_PROFILE_DIALOG_STATE", 1);
                        profileDialogFragment.e0(bundle2);
                        FragmentActivity hostActivity = controllerFragment.n();
                        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                        profileDialogFragment.n0(fragmentManager, "dialog");
                        break;
                    case R.id.menu_attached_actions_exit:
                        // The entry is looked up by profile id; XOR with true flips exitAction, so
                        // false becomes true and true becomes false, and the entry is stored back
                        // under the same id.
                        AttachedProfile attachedProfile = (AttachedProfile) ((GlobalProfileAdapter) ((androidx.appcompat.app.a_2) listener).y).attachedProfiles.get(appSettings.id);
                        GlobalProfileAdapter profileAdapter = (GlobalProfileAdapter) ((androidx.appcompat.app.a_2) listener).y;
                        if (attachedProfile != null) {
                            attachedProfile.exitAction ^= true;
                            profileAdapter.attachedProfiles.put(appSettings.id, attachedProfile);
                        }
                        // The controller's attachedEntries becomes the adapter's own map object,
                        // so later changes through either reference are seen by both; this runs
                        // even when no entry was found.
                        ProfileSelectDialog selectDialog2 = profileAdapter.controller;
                        HashMap attachedProfileHashMap = profileAdapter.attachedProfiles;
                        selectDialog2.attachedEntries = attachedProfileHashMap;
                        break;
                    default:
                        break;
                }
                return true;
        }
    }
}
