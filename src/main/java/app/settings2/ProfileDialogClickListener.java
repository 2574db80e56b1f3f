/*
 * Handles a dialog button on the profiles screen. Mode 0 clears both selection collections and
 * reloads the profile list. Any other mode starts a DeferredTask built from this listener on a new
 * thread, so the click returns without waiting for it.
 */
package app.settings2;

import android.content.DialogInterface;

import tasks.DeferredTask;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ProfilesFragment fragment;

    public ProfileDialogClickListener(ProfilesFragment profilesFragment, int mode) {
        this.mode = mode;
        this.fragment = profilesFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                // Clearing before reloading means the reloaded list appears with nothing selected.
                ProfilesFragment profilesFragment = fragment;
                profilesFragment.selectedProfiles.clear();
                profilesFragment.selectedEnabledIds.clear();
                profilesFragment.loadProfiles();
                return;
            default:
                new Thread(new DeferredTask(this, 15)).start();
                return;
        }
    }
}
