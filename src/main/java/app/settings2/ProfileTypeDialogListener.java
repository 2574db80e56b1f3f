/*
 * Handles a pick from a list dialog of profiles. The clicked position picks an entry in items, and
 * the action fixed at construction decides what the fragment does with it. Action 0 shows profile
 * settings, 1 opens overlays, 2 handles blacklisting, 3 shows the minimizer dialog, and any other
 * value does nothing.
 */
package app.settings2;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.overlay.model.OverlayAppSettings;

public final class ProfileTypeDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ArrayList items;
    public final ProfilesFragment fragment;

    public ProfileTypeDialogListener(ProfilesFragment profilesFragment, ArrayList items, int action) {
        this.fragment = profilesFragment;
        this.items = items;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        // Position is used as an index into items, so the dialog's rows must match items in order
        // and count.
        OverlayAppSettings appSettings = (OverlayAppSettings) items.get(position);
        ProfilesFragment profilesFragment = this.fragment;
        int selectedAction = this.action;
        // For example, action 1 skips the first test, fails the second and lands in
        // openProfileOverlays.
        if (selectedAction != 0) {
            if (selectedAction != 1) {
                if (selectedAction != 2) {
                    if (selectedAction == 3) {
                        ProfilesFragment.showMinimizerDialog(profilesFragment, appSettings);
                    }
                } else {
                    ProfilesFragment.handleBlacklistClick(profilesFragment, appSettings);
                }
            } else {
                profilesFragment.openProfileOverlays(appSettings, false, -1);
            }
        } else {
            ProfilesFragment.showProfileDialog(profilesFragment, appSettings);
        }
    }
}
