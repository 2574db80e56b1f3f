/*
 * Adds or removes the long-pressed profile in the fragment's multi-selection, found by list
 * position. Its id goes into or out of selectedProfiles, and also selectedEnabledIds for day-event
 * profiles. The action mode starts on the first selection and finishes when the last is removed.
 * Then the title and list refresh. Unlike the tap path in ProfileClickListener, it does not call
 * checkSingleSelection.
 */
package app.settings2;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.Analytics;
import app.overlay.model.OverlayAppSettings;
import app.overlay.ui.DayEventAlarms;
import tooltip.ToolTipBinding;

public final class ProfileLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ProfilesFragment fragment;

    public ProfileLongClickListener(ProfilesFragment profilesFragment) {
        this.fragment = profilesFragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final ProfilesFragment profilesFragment = fragment;
        // Position indexes profiles directly, so the list must show profiles in the same order as
        // that collection.
        OverlayAppSettings appSettings = (OverlayAppSettings) profilesFragment.profiles.get(position);
        if (profilesFragment.selectedProfiles.contains(Integer.valueOf(appSettings.id))) {
            profilesFragment.selectedProfiles.remove(Integer.valueOf(appSettings.id));
            if (DayEventAlarms.isDayEventProfile(appSettings)) {
                profilesFragment.selectedEnabledIds.remove(Integer.valueOf(appSettings.id));
            }
            // The null check covers an emptied selection with no action mode running.
            if (profilesFragment.selectedProfiles.isEmpty() && profilesFragment.actionMode != null) {
                profilesFragment.actionMode.finish();
            }
        } else {
            if (profilesFragment.selectedProfiles.isEmpty()) {
                AppCompatActivity appCompatActivity = profilesFragment.activity;
                ToolTipBinding callback = profilesFragment.itemClickListener;
                profilesFragment.actionMode = appCompatActivity.startSupportActionMode(callback);
                Analytics.INSTANCE.logSelectContent("application usage", -1, "profile select long press");
            }
            profilesFragment.selectedProfiles.add(Integer.valueOf(appSettings.id));
            if (DayEventAlarms.isDayEventProfile(appSettings)) {
                profilesFragment.selectedEnabledIds.add(Integer.valueOf(appSettings.id));
            }
        }
        profilesFragment.updateSelectionTitle();
        profilesFragment.adapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no ordinary item click is delivered for it.
        return true;
    }
}
