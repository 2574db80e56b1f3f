/*
 * Handles the two clicks of the profile icon dialog, choosing behaviour by the kind fixed at
 * construction. Kind 0 is the save action. It reads both seekbars, the start-minimized checkbox
 * and the name field, then trims the name. It sets an error on the field when the name is empty or
 * already used by another profile, and otherwise clears the error and launches a ProfileSaveJob.
 * Any other kind is the action registered on the icon preview, and it hands the dialog to the
 * picker call.
 */
package app.overlay.iconpicker;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ixvinix.overlay.R;

import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import overlay.ui.OverlayViewBindings;

import tf.l0_2;

public final class IconDialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the save path; any other value selects the icon path.
     */
    public final int kind;
    public final IconDialogFragment dialog;

    public IconDialogClickListener(IconDialogFragment fragment, int kind) {
        this.kind = kind;
        this.dialog = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                IconDialogFragment iconDialogFragment = this.dialog;
                lf.g_2.e("this$0", iconDialogFragment);
                com.bumptech.glide.f_2.I(iconDialogFragment.a0(), (EditText) iconDialogFragment.getBinding().filterLabel);
                // Progress values are used as they are, so their ranges are whatever the layout's
                // SeekBars allow.
                int size = ((SeekBar) iconDialogFragment.getBinding().anchorView).getProgress();
                int transparency = ((SeekBar) iconDialogFragment.getBinding().emptyContainer).getProgress();
                boolean startMinimized = ((AppCompatCheckBox) iconDialogFragment.getBinding().imageView).isChecked();
                String iconName = ((EditText) iconDialogFragment.getBinding().filterLabel).getText().toString();
                // Trim control characters and spaces from both ends of the name
                int end = iconName.length() - 1;
                int start = 0;
                int trimmingEnd = 0;
                // Two-phase scan: while trimmingEnd is 0, start moves past blanks; after that, end
                // moves back. For "  ab " (end 4) start stops at 2 and end at 3, giving "ab". For
                // an all-blank or empty string start passes end, so the substring is empty.
                while (start <= end) {
                    char ch = iconName.charAt(trimmingEnd == 0 ? start : end);
                    // Every char at or below U+0020 counts as blank, the same rule String.trim
                    // uses.
                    boolean isBlank = ch < ' ' || ch == ' ';
                    if (trimmingEnd == 0) {
                        if (!isBlank) {
                            trimmingEnd = 1;
                            continue;
                        }
                        ++start;
                        continue;
                    }
                    if (!isBlank) break;
                    --end;
                }
                String trimmedName = iconName.subSequence(start, end + 1).toString();
                // An empty name only shows an error; nothing is saved.
                if (trimmedName.length() == 0) {
                    OverlayViewBindings binding = iconDialogFragment.getBinding();
                    String error = iconDialogFragment.getString(R.string.profiles_dialog_error_empty_name);
                    ((EditText) binding.filterLabel).setError(error);
                } else {
                    OverlayAppSettings profile = iconDialogFragment.profile;
                    // The profile may keep its current title; only a different name that
                    // ProfileDao reports as existing is rejected. With a null profile equals(null)
                    // is false, so any existing name is rejected.
                    if (!trimmedName.equals(profile != null ? profile.title : null) && ProfileDao.profileNameExists(trimmedName)) {
                        OverlayViewBindings overlayViewBindings = iconDialogFragment.getBinding();
                        String error = iconDialogFragment.getString(R.string.profiles_dialog_error_name_exists);
                        ((EditText) overlayViewBindings.filterLabel).setError(error);
                    } else {
                        ((EditText) iconDialogFragment.getBinding().filterLabel).setError(null);
                        l0_2 scope = l0_2.x;
                        ag.d_2 dispatcher = tf.c0_2.a;
                        // The values are captured at click time, so later seekbar moves do not
                        // change this save.
                        tf.v_2.i(scope, yf.n_2.a, new ProfileSaveJob(iconDialogFragment, trimmedName, startMinimized, size, transparency, null), 2);
                    }
                }
                return;
            default:
                IconDialogFragment iconDialogFragment2 = this.dialog;
                lf.g_2.e("this$0", iconDialogFragment2);
                // The dialog fills three argument slots; it implements IconSelectionListener and
                // OnIconSelectedListener, so it can act as the listener for both.
                com.bumptech.glide.c_2.r(true, iconDialogFragment2.n(), iconDialogFragment2, iconDialogFragment2, iconDialogFragment2);
                return;
        }
    }
}
