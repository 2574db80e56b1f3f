/*
 * One listener class serves both lock-screen check boxes of a ProfileDialogFragment, and the index
 * given at construction picks which box it clears; ProfileDialogFragment attaches index 0 to its
 * lock-screen-only box and index 1 to its show-on-lock-screen box.
 */
package app.dialogs;

import android.widget.CompoundButton;

/* unchecks the other lock screen option when one of them gets checked */
public final class MutuallyExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;

    public final ProfileDialogFragment owner;

    public MutuallyExclusiveCheckListener(ProfileDialogFragment owner, int n) {
        this.index = n;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        // Only a change to checked (bl true) acts. Clearing the other box fires that box's own
        // listener with bl false, which does nothing, so the two listeners cannot loop.
        switch (this.index) {
            case 0: {
                ProfileDialogFragment profileDialogFragment = this.owner;
                if (profileDialogFragment.showLockScreenCheck.isChecked() && bl) {
                    profileDialogFragment.showLockScreenCheck.setChecked(false);
                }
                return;
            }
            default: {
                ProfileDialogFragment profileDialogFragment = this.owner;
                if (profileDialogFragment.showLockScreenOnlyCheck.isChecked() && bl) {
                    profileDialogFragment.showLockScreenOnlyCheck.setChecked(false);
                }
                return;
            }
        }
    }
}
