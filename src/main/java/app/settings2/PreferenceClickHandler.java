/*
 * Handles checkbox preference events for OverlaySettingsFragment, with caseId choosing the
 * behaviour in e. Cases 0, 1, 4 and 5 open the upgrade dialog with their own source tag and
 * uncheck the box. Case 3 unchecks it and prompts for location access when needed, and every other
 * id, including the 6 set by the two-argument constructor, lets the box stay checked only while
 * notification access is on. f ignores caseId and always runs the player-palette upgrade path.
 */
package app.settings2;

import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
import androidx.preference.j;
import androidx.preference.k_2;

import com.ixvinix.overlay.R;

import java.io.Serializable;

import app.ads.RadioAdapters;
import app.dialogs.UpgradeToProDialogFragment;
import app.fragments.FragmentArgs;
import permissions.PermissionHelper;
import app.util.AppUtils;

public final class PreferenceClickHandler implements k_2, j {
    public final int caseId;
    public final CheckBoxPreference preference;
    public final OverlaySettingsFragment host;

    public PreferenceClickHandler(CheckBoxPreference preference, OverlaySettingsFragment host) {
        // 6 has no case label, so an object built with this constructor always takes the default
        // branch of e.
        this.caseId = 6;
        this.preference = preference;
        this.host = host;
    }

    @Override
    public boolean e(Preference preference) {
        switch (caseId) {
            case 0:
                OverlaySettingsFragment host = this.host;
                UpgradeToProDialogFragment dialog = new UpgradeToProDialogFragment();
                // FragmentArgs.withArgument puts the source tag on the dialog and yields the
                // host's manager for n0; the box is unchecked after the dialog is shown.
                dialog.n0(FragmentArgs.withArgument("upgrade_to_pro_source_arg", "keep-position", dialog, host, "getSupportFragmentManager(...)"), "upgrade");
                this.preference.setChecked(false);
                return true;
            case 1:
                OverlaySettingsFragment host1 = this.host;
                UpgradeToProDialogFragment dialog1 = new UpgradeToProDialogFragment();
                dialog1.n0(FragmentArgs.withArgument("upgrade_to_pro_source_arg", "main-settings", dialog1, host1, "getSupportFragmentManager(...)"), "upgrade");
                this.preference.setChecked(false);
                return true;
            case 3:
                androidx.fragment.app.FragmentCalls host2 = this.host;
                // Ask for location access when scanning is unavailable or the permission is missing
                if (!RadioAdapters.wifiManager.isScanAlwaysAvailable() || PermissionHelper.checkPermission(host2.Z(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    this.preference.setChecked(false);
                    com.bumptech.glide.c_2.s(host2.n(), host2.x(R.string.browser_location_permissions), host2.x(android.R.string.ok), host2.x(android.R.string.cancel), new DialogClickListener(host2, 0));
                }
                return true;
            case 4:
                OverlaySettingsFragment host3 = this.host;
                UpgradeToProDialogFragment dialog2 = new UpgradeToProDialogFragment();
                dialog2.n0(FragmentArgs.withArgument("upgrade_to_pro_source_arg", "save-session", dialog2, host3, "getSupportFragmentManager(...)"), "upgrade");
                this.preference.setChecked(false);
                return true;
            case 5:
                OverlaySettingsFragment host4 = this.host;
                UpgradeToProDialogFragment dialog3 = new UpgradeToProDialogFragment();
                dialog3.n0(FragmentArgs.withArgument("upgrade_to_pro_source_arg", "browser-nav", dialog3, host4, "getSupportFragmentManager(...)"), "upgrade");
                this.preference.setChecked(false);
                return true;
            default:
                TwoStatePreference notice = this.preference;
                androidx.fragment.app.FragmentCalls host5 = this.host;
                // Only checking is vetoed: turning the box on without notification access turns it
                // back off, while unchecking passes untouched.
                if (notice.isChecked()) {
                    if (!AppUtils.isNotificationAccessEnabled(host5.Z())) {
                        notice.setChecked(false);
                    }
                }
                return true;
        }
    }

    @Override
    public void f(Preference preference, Serializable serializable) {
        OverlaySettingsFragment host = this.host;
        UpgradeToProDialogFragment dialog = new UpgradeToProDialogFragment();
        dialog.n0(FragmentArgs.withArgument("upgrade_to_pro_source_arg", "player-palette", dialog, host, "getSupportFragmentManager(...)"), "upgrade");
        this.preference.setChecked(false);
    }

    /**
     * Sets an explicit caseId; its parameter order differs from the two-argument constructor.
     */
    public PreferenceClickHandler(OverlaySettingsFragment host, CheckBoxPreference preference, int i) {
        this.caseId = i;
        this.host = host;
        this.preference = preference;
    }
}
