/*
 * On a preference click, opens the upgrade-to-pro dialog and sets the stored checkbox to a fixed
 * state, with mode picking the source label and that state. Mode 0 unchecks with source overlay
 * enter settings, mode 1 unchecks with main-settings and mode 2 unchecks with sidebar. Every other
 * mode checks the box with main-settings. The box changed is the one given at construction, not
 * the preference passed to the click method.
 */
package app.settings2;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import app.dialogs.UpgradeToProDialogFragment;

public final class UpgradePromptClickListener implements androidx.preference.k_2 {
    /**
     * The two-argument constructor sets 0. The three-argument one takes any value, and every value
     * other than 0, 1 and 2 behaves like 3.
     */
    public final int mode;
    public final CheckBoxPreference preference;
    public final SettingsFragment2 fragment;

    /**
     * Same as the other constructor with mode 0, but with its arguments in the opposite order.
     */
    public UpgradePromptClickListener(CheckBoxPreference checkBoxPreference, SettingsFragment2 settingsFragment2) {
        this.mode = 0;
        this.preference = checkBoxPreference;
        this.fragment = settingsFragment2;
    }

    public UpgradePromptClickListener(SettingsFragment2 settingsFragment2, CheckBoxPreference checkBoxPreference, int mode) {
        this.mode = mode;
        this.fragment = settingsFragment2;
        this.preference = checkBoxPreference;
    }

    /**
     * Every branch returns true, so the click is always reported as handled.
     */
    @Override
    public final boolean e(Preference preference) {
        switch (mode) {
            case 0:
                androidx.fragment.app.FragmentCalls host = fragment;
                // Mode 0 unchecks before building the dialog; the box ends unchecked just as in
                // modes 1 and 2, which uncheck after showing it.
                this.preference.setChecked(false);
                UpgradeToProDialogFragment upgradeToProDialogFragment = new UpgradeToProDialogFragment();
                Bundle bundle = new Bundle();
                // Passed to the dialog under upgrade_to_pro_source_arg; only mode 0 sends this
                // label.
                bundle.putString("upgrade_to_pro_source_arg", "overlay enter settings");
                upgradeToProDialogFragment.e0(bundle);
                // Shown under tag upgrade through the support fragment manager of what Z()
                // returns.
                FragmentManager fragmentManager = host.Z().getSupportFragmentManager();
                upgradeToProDialogFragment.n0(fragmentManager, "upgrade");
                return true;
            case 1:
                androidx.fragment.app.FragmentCalls host2 = fragment;
                UpgradeToProDialogFragment upgradeToProDialogFragment2 = new UpgradeToProDialogFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("upgrade_to_pro_source_arg", "main-settings");
                upgradeToProDialogFragment2.e0(bundle2);
                FragmentManager fragmentManager2 = host2.Z().getSupportFragmentManager();
                upgradeToProDialogFragment2.n0(fragmentManager2, "upgrade");
                this.preference.setChecked(false);
                return true;
            case 2:
                androidx.fragment.app.FragmentCalls host3 = fragment;
                UpgradeToProDialogFragment upgradeToProDialogFragment3 = new UpgradeToProDialogFragment();
                Bundle bundle3 = new Bundle();
                // Among the nonzero modes, this is the only source label that is not
                // main-settings.
                bundle3.putString("upgrade_to_pro_source_arg", "sidebar");
                upgradeToProDialogFragment3.e0(bundle3);
                FragmentManager fragmentManager3 = host3.Z().getSupportFragmentManager();
                upgradeToProDialogFragment3.n0(fragmentManager3, "upgrade");
                this.preference.setChecked(false);
                return true;
            case 3:
                androidx.fragment.app.FragmentCalls host4 = fragment;
                UpgradeToProDialogFragment upgradeToProDialogFragment4 = new UpgradeToProDialogFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("upgrade_to_pro_source_arg", "main-settings");
                upgradeToProDialogFragment4.e0(bundle4);
                FragmentManager fragmentManager4 = host4.Z().getSupportFragmentManager();
                upgradeToProDialogFragment4.n0(fragmentManager4, "upgrade");
                // Modes 3, 4 and the default leave the box checked rather than unchecked.
                this.preference.setChecked(true);
                return true;
            case 4:
                androidx.fragment.app.FragmentCalls host5 = fragment;
                UpgradeToProDialogFragment upgradeToProDialogFragment5 = new UpgradeToProDialogFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putString("upgrade_to_pro_source_arg", "main-settings");
                upgradeToProDialogFragment5.e0(bundle5);
                FragmentManager fragmentManager5 = host5.Z().getSupportFragmentManager();
                upgradeToProDialogFragment5.n0(fragmentManager5, "upgrade");
                this.preference.setChecked(true);
                return true;
            default:
                // Reached by every mode above 4 and by negative values; it behaves exactly like
                // modes 3 and 4.
                androidx.fragment.app.FragmentCalls host6 = fragment;
                UpgradeToProDialogFragment upgradeToProDialogFragment6 = new UpgradeToProDialogFragment();
                Bundle bundle6 = new Bundle();
                bundle6.putString("upgrade_to_pro_source_arg", "main-settings");
                upgradeToProDialogFragment6.e0(bundle6);
                FragmentManager fragmentManager6 = host6.Z().getSupportFragmentManager();
                upgradeToProDialogFragment6.n0(fragmentManager6, "upgrade");
                this.preference.setChecked(true);
                return true;
        }
    }
}
