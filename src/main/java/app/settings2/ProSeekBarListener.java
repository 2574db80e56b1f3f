/*
 * Answers a change to a seek bar preference in OverlaySettingsFragment by undoing it. Every action
 * value, 0 to 3 and the default, sets the captured seek bar back to 0 and shows
 * UpgradeToProDialogFragment with source "dummy-settings" under the tag "upgrade". The action code
 * therefore changes nothing about what happens, and the proposed new value is never read.
 */
package app.settings2;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import checks.Intrinsics;
import app.dialogs.UpgradeToProDialogFragment;
import helpers.StringFormatter;

import java.io.Serializable;

public final class ProSeekBarListener implements androidx.preference.j {
    /**
     * Selects a switch branch; since all branches run the same steps, any int gives the same
     * result.
     */
    public final int action;
    /**
     * The bar that is reset on each change. f resets this captured bar, not the preference object
     * it receives.
     */
    public final SeekBarPreference seekBar;
    /**
     * Host fragment that StringFormatter uses to obtain the fragment manager for the upgrade
     * dialog.
     */
    public final OverlaySettingsFragment fragment;

    public ProSeekBarListener(SeekBarPreference seekBar, OverlaySettingsFragment fragment, int action) {
        this.action = action;
        this.seekBar = seekBar;
        this.fragment = fragment;
    }

    // Pro-only seek bars are reset and the upgrade dialog is shown instead
    @Override
    public final void f(Preference preference, Serializable newValue) {
        // newValue is ignored in every branch, and preference is only null-checked.
        switch (action) {
            case 0:
                {
                    OverlaySettingsFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    Intrinsics.checkNotNullParameter("<unused var>", preference);
                    // The bar is set to 0 before the dialog is created and shown.
                    seekBar.setValue(0);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    // StringFormatter receives the argument key, the source string, the dialog and
                    // the fragment, and returns the manager that n0 is given along with the tag
                    // "upgrade".
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "dummy-settings",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return;
                }
            case 1:
                {
                    OverlaySettingsFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    Intrinsics.checkNotNullParameter("<unused var>", preference);
                    seekBar.setValue(0);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "dummy-settings",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return;
                }
            case 2:
                {
                    OverlaySettingsFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    Intrinsics.checkNotNullParameter("<unused var>", preference);
                    seekBar.setValue(0);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "dummy-settings",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return;
                }
            case 3:
                {
                    OverlaySettingsFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    Intrinsics.checkNotNullParameter("<unused var>", preference);
                    seekBar.setValue(0);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "dummy-settings",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return;
                }
            default:
                {
                    OverlaySettingsFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    Intrinsics.checkNotNullParameter("<unused var>", preference);
                    seekBar.setValue(0);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "dummy-settings",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return;
                }
        }
    }
}
