/*
 * Handles clicks and value changes for OverlaySettingsFragment preferences, with one instance per
 * preference and the action code choosing what runs. e, the click path, can open the media picker,
 * the profile, position or ringtone dialogs, switch off the minimizer and remove the overlay, or
 * show UpgradeToProDialogFragment with a source string. f, the change path, shows that dialog, and
 * its default branch also resets the animation list. Both switches read the same action field, so
 * a code with its own case in one method runs the default branch if the other method is called.
 * For example, action 2 in e shows the minimizer-icon upgrade dialog.
 */
package app.settings2;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.ixvinix.overlay.activity.MediaSelectActivity;

import checks.Intrinsics;
import app.overlay.database.ProfileDao;
import app.dialogs.AppDialogFragment;
import app.dialogs.OverlayPositionDialogFragment;
import app.dialogs.ProfileDialogFragment;
import app.dialogs.UpgradeToProDialogFragment;
import helpers.StringFormatter;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import overlay.util.OverlayUtils;
import app.overlay.support.Prefs;
import state.OverlayStateHolder;

import java.io.Serializable;

public final class SettingsActionListener implements androidx.preference.k_2, androidx.preference.j {
    /**
     * Case selector for both e and f. e has cases 0, 1 and 3 to 13, f has cases 2 and 14, and
     * every other value falls to each method's default.
     */
    public final int action;
    /**
     * Supplies overlayObject, the animation list and the fragment managers that the branches use.
     */
    public final OverlaySettingsFragment fragment;

    public SettingsActionListener(OverlaySettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public boolean e(Preference preference) {
        OverlaySettingsFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    Intent intent = new Intent(fragment.p(), MediaSelectActivity.class);
                    OverlayConfig overlay = fragment.overlayObject;
                    // Both extras are null when the fragment has no overlay yet; nothing in this
                    // branch stops the launch in that case.
                    intent.putExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_OVERLAY_ID",
                            overlay != null ? Integer.valueOf(overlay.id) : null);
                    intent.putExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_MEDIA_TYPE", "image");
                    OverlayConfig typedOverlay = fragment.overlayObject;
                    intent.putExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_OVERLAY_TYPE",
                            typedOverlay != null ? Integer.valueOf(typedOverlay.type) : null);
                    // The picker result comes back to the fragment under request code 783.
                    fragment.j0(783, intent);
                    return true;
                }
            case 1:
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // Cases 1, 7 and 11 run this same check-then-upgrade pattern. Only the source
                // string and the return value differ: this case returns true, while 7 and 11
                // return false.
                if (com.bumptech.glide.f_2.S(fragment.n())) {
                    com.bumptech.glide.c_2.r(true, fragment.n(), fragment, fragment, fragment);
                } else {
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "dummy-settings",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                }
                return true;
            case 3:
                {
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "minimizer-icon",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return true;
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    ProfileDialogFragment profileDialog = new ProfileDialogFragment();
                    Bundle bundle = new Bundle();
                    // The dialog opens with profile type -1, state 0, and the current overlay
                    // click action from Prefs.
                    bundle.putInt("profileTypeKey", -1);
                    bundle.putInt("Consts.EXTRA_PROFILE_DIALOG_STATE", 0);
                    bundle.putString("overlayClickActionKey", Prefs.getOverlayClickAction());
                    profileDialog.e0(bundle);
                    // Shown on the activity's support fragment manager, not on a child manager.
                    FragmentManager supportFragmentManager = fragment.Z().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue("getSupportFragmentManager(...)", supportFragmentManager);
                    profileDialog.n0(supportFragmentManager, "dialog");
                    return true;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    // With a current profile in OverlayStateHolder, only that in-memory object
                    // changes: four flags are cleared, and nothing is saved in this branch.
                    if ((OverlayAppSettings) OverlayStateHolder.getInstance(fragment.n()).currentProfile != null) {
                        OverlayAppSettings currentProfile = (OverlayAppSettings) OverlayStateHolder.getInstance(fragment.n()).currentProfile;
                        if (currentProfile != null) {
                            currentProfile.showMinimize = false;
                            currentProfile.runtimeMinimizer = false;
                            currentProfile.startMinimized = false;
                            currentProfile.longPressMinimizer = false;
                        }
                    } else {
                        // Without a current profile, the option is turned off in Prefs, and the
                        // overlay's stored profile loses three minimizer flags before being
                        // written back. longPressMinimizer is left as it is. overlayObject must be
                        // non-null on this path, or checkNotNull throws.
                        Prefs.setOverlayOptionEnabled(false);
                        OverlayConfig overlay = fragment.overlayObject;
                        Intrinsics.checkNotNull(overlay);
                        OverlayAppSettings profile = ProfileDao.getProfile(overlay.profileId);
                        if (profile != null) {
                            profile.showMinimize = false;
                            profile.runtimeMinimizer = false;
                            profile.startMinimized = false;
                            ProfileDao.updateProfile(profile);
                        }
                    }
                    // Both paths then delete the current overlay, if there is one, and leave the
                    // screen through onBackPressed.
                    OverlayConfig currentOverlay = fragment.overlayObject;
                    if (currentOverlay != null) {
                        OverlayUtils.deleteOverlay(currentOverlay.id);
                    }
                    fragment.Z().onBackPressed();
                    return true;
                }
            case 6:
                {
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "dummy-settings",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return true;
                }
            case 7:
                Intrinsics.checkNotNullParameter("this$0", fragment);
                if (com.bumptech.glide.f_2.S(fragment.n())) {
                    com.bumptech.glide.c_2.r(true, fragment.n(), fragment, fragment, fragment);
                } else {
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "app_icon",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                }
                // Returns false, unlike case 1, which runs the same steps with the source
                // "dummy-settings".
                return false;
            case 8:
                {
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "dummy-settings",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return true;
                }
            case 9:
                {
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "dummy-settings",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return true;
                }
            case 10:
                {
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "dummy-settings",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return true;
                }
            case 11:
                Intrinsics.checkNotNullParameter("this$0", fragment);
                if (com.bumptech.glide.f_2.S(fragment.n())) {
                    com.bumptech.glide.c_2.r(true, fragment.n(), fragment, fragment, fragment);
                } else {
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "minimizer-icon",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                }
                return false;
            case 12:
                {
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    // The fragment becomes the dialog's presenter before the dialog is shown;
                    // overlayObject is passed as is, even when null.
                    OverlayPositionDialogFragment positionDialog = OverlayPositionDialogFragment.newInstance(fragment.overlayObject, true);
                    positionDialog.presenter = fragment;
                    FragmentManager supportFragmentManager = fragment.Z().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue("getSupportFragmentManager(...)", supportFragmentManager);
                    positionDialog.n0(supportFragmentManager, "overlayPositionDialog");
                    return true;
                }
            case 13:
                {
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    // Type 4 is RingtoneManager.TYPE_ALARM; its default URI is used only when
                    // Prefs holds no saved sound string.
                    Uri defaultUri = RingtoneManager.getDefaultUri(4);
                    Intrinsics.checkNotNullExpressionValue("getDefaultUri(...)", defaultUri);
                    String savedSound = Prefs.getNotificationSoundUri();
                    Uri existingUri = savedSound != null ? Uri.parse(savedSound) : defaultUri;
                    Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
                    // Picker type 3 combines TYPE_RINGTONE (1) and TYPE_NOTIFICATION (2). Default
                    // and silent entries are listed, the current choice is preselected, and the
                    // pick comes back under request code 500.
                    intent.putExtra("android.intent.extra.ringtone.TYPE", 3);
                    intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
                    intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
                    intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", existingUri);
                    fragment.j0(500, intent);
                    return true;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "minimizer-icon",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return true;
                }
        }
    }

    @Override
    public void f(Preference preference, Serializable newValue) {
        switch (action) {
            // A value change for action 2 or 14 shows the minimizer-icon upgrade dialog and does
            // nothing else.
            case 2:
                {
                    OverlaySettingsFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    Intrinsics.checkNotNullParameter("<unused var>", preference);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "minimizer-icon",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return;
                }
            case 14:
                {
                    OverlaySettingsFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    Intrinsics.checkNotNullParameter("preference", preference);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "minimizer-icon",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    return;
                }
            // Every other action, including the codes that e handles, shows the animations upgrade
            // dialog and then puts the animation list back on its first entry.
            default:
                {
                    OverlaySettingsFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    Intrinsics.checkNotNullParameter("preference", preference);
                    UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                    upgradeDialog.n0(StringFormatter.getFragmentManagerWithSource("upgrade_to_pro_source_arg", "animations",
                            upgradeDialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                    ListPreference animationPreference = fragment.overlayAnimation;
                    // overlayAnimation must be set on the fragment before this listener fires; the
                    // exception names it mAnimation.
                    if (animationPreference == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAnimation");
                        throw null;
                    }
                    animationPreference.setValueIndex(0);
                    return;
                }
        }
    }
}
