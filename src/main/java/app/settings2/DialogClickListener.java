/*
 * Carries out a dialog button press as one of three actions, picked by the action code passed to
 * the constructor. Action 0 takes an OverlaySettingsFragment target through the fine location
 * permission request and then the Wi-Fi always-scan request. Action 1 sends the restart broadcast
 * from a SettingsFragment2 target and finishes its activity. Any other code opens the notification
 * listener settings from an Activity target. Each branch casts target, so its runtime type must
 * match the action or the click throws ClassCastException.
 */
package app.settings2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.s_2;

import checks.Intrinsics;
import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.BaseActivity;
import managers.Connectivity;
import core.AppContext;
import app.util.AppUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and every other value takes the
     * default branch.
     */
    public final int action;
    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * The which argument is never read, so every button given this listener runs the same action.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                {
                    androidx.fragment.app.FragmentCalls fragment = (OverlaySettingsFragment) this.target;
                    Intrinsics.checkNotNullParameter("this$0", fragment);
                    // A result other than 0 (PERMISSION_GRANTED) asks for fine location with
                    // request code 11110 and stops there. The scan check is reached only on a
                    // click made once the permission is held. When both conditions already hold,
                    // the click does nothing.
                    if (AppContext.checkSelfPermission(fragment.Z().getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        fragment.Y(11110, new String[]{"android.permission.ACCESS_FINE_LOCATION"});
                    } else if (!Connectivity.wifiManager.isScanAlwaysAvailable()) {
                        try {
                            // Request code 11111 marks the result of this scan request when it
                            // comes back to the fragment.
                            fragment.j0(11111, new Intent("android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE"));
                        } catch (Exception e) {
                            // Ask again when the scan settings screen can't be opened
                            com.bumptech.glide.c_2.s(fragment.n(), fragment.x(R.string.browser_location_permissions),
                                    fragment.x(android.R.string.ok), fragment.x(android.R.string.cancel), new DialogClickListener(fragment, 0));
                        }
                    }
                    return;
                }
            case 1:
                {
                    SettingsFragment2 settings = (SettingsFragment2) this.target;
                    Intrinsics.checkNotNullParameter("this$0", settings);
                    new OverlaysApp();
                    com.bumptech.glide.f_2.f0(AppContext.getAppContext());
                    BaseActivity activity = settings.mActivity;
                    // mActivity must be set before this click, or the uninitialized-property
                    // exception is thrown and no broadcast is sent.
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    AppUtils.sendBroadcastToSelf(activity, new Intent("com.ixvinix.overylay.config.Consts.RESTART_APPLICATION_INTENT"));
                    Activity hostActivity = settings.mActivity;
                    if (hostActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    hostActivity.finish();
                    return;
                }
            default:
                {
                    // Any action other than 0 and 1 expects an Activity target.
                    Activity activity = (Activity) this.target;
                    Intrinsics.checkNotNullParameter("$activity", activity);
                    activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                    return;
                }
        }
    }
}
