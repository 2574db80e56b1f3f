package app.preferences;

import android.app.Activity;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.dialogs.UpgradeToProDialogFragment;
import app.fragments.FragmentArgs;
import app.overlay.support.Prefs;
import app.overlay.support.RatingPrompt;
import app.settings2.OverlaySettingsFragment;
import app.settings2.SettingsFragment2;
import realtime.RealtimeClient;

/**
 * The change and click handlers of the settings screens, and two task completions, kind picking the job:
 * 2: the in-app review request (first the ReviewManager, second the activity): a review flow that could be
 * had is launched on the activity; a failed request is reported as a review error;
 * 6: the overlay's move policy list (first is the nav bar drag area preference, second the
 * OverlaySettingsFragment): the nav bar preference shows only for policy 4;
 * 7: the pro-only time font switch (first the OverlaySettingsFragment, second the switch): the
 * switch is turned back off and the upgrade dialog shown;
 * 8: the clear home profile entry (first the state shared with the click, second the
 * SettingsFragment2): no profile is the home profile any more;
 * 9: the pro-only sidebar orientation list (first the SettingsFragment2, second the list): the
 * change is refused and the upgrade dialog shown;
 * 16: the remote-config realtime connection (stand-in, as the remote config service is not had here): a
 * failed connection is retried later, a finished one needs nothing more.
 */
public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener,
        OnCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PreferenceChangeHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (kind) {
            case 6: {
                Preference navBar = (Preference) first;
                navBar.setVisible("4".equals(String.valueOf(newValue)));
                ((OverlaySettingsFragment) second).updateNavBarSummary(navBar);
                return true;
            }
            case 9: {
                SettingsFragment2 fragment = (SettingsFragment2) first;
                UpgradeToProDialogFragment dialog = new UpgradeToProDialogFragment();
                dialog.n0(FragmentArgs.withArgument("upgrade_to_pro_source_arg", "sidebar-orientation", dialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                return false;
            }
            default:
                return true;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 7: {
                OverlaySettingsFragment fragment = (OverlaySettingsFragment) first;
                ((TwoStatePreference) second).setChecked(false);
                UpgradeToProDialogFragment dialog = new UpgradeToProDialogFragment();
                dialog.n0(FragmentArgs.withArgument("upgrade_to_pro_source_arg", "time-font", dialog, fragment, "getSupportFragmentManager(...)"), "upgrade");
                return true;
            }
            case 8: {
                Prefs.setHomeProfile(-1);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 16) {
            if (!task.isSuccessful()) {
                ((RealtimeClient) first).retryLater();
            }
        } else if (task.isSuccessful()) {
            ((ReviewManager) first).launchReviewFlow((Activity) second, (ReviewInfo) task.getResult());
        } else {
            RatingPrompt.INSTANCE.onReviewError(task.getException());
        }
    }
}
