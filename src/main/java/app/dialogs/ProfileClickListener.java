/*
 * Click handler for the buttons of a ProfileDialogFragment, which it reaches through its
 * DialogShowListener's dialog field. With index 0, a general profile (profileType 0) is saved and
 * trigger selection is launched, while any other profile type saves the click action. Any other
 * index saves the profile without launching trigger selection.
 */
package app.dialogs;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    public final int index;

    public final DialogShowListener owner;

    public ProfileClickListener(DialogShowListener dialogShowListener, int n) {
        this.index = n;
        this.owner = dialogShowListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                // The cast needs the owning DialogShowListener to have been built around a
                // ProfileDialogFragment, or a ClassCastException is thrown.
                ProfileDialogFragment profileDialogFragment = (ProfileDialogFragment) this.owner.dialog;
                if (profileDialogFragment.profileType == 0) {
                    ProfileDialogFragment.saveProfile(profileDialogFragment, true);
                } else {
                    profileDialogFragment.saveClickAction();
                }
                return;
            }
            default: {
                ProfileDialogFragment.saveProfile((ProfileDialogFragment) this.owner.dialog, false);
                return;
            }
        }
    }
}
