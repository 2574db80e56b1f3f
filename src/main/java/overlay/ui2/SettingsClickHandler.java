/*
 * Click listener whose integer action code, fixed at construction, picks one of several
 * main-activity responses. These are: dismissing the battery banner, opening a store listing,
 * reloading the overlays list, opening battery-optimization settings, declining the battery
 * prompt, or showing a tutorial dialog. Code 3 works with MainActivityTask action 1, whose 200 ms
 * polling hides the battery banner once the exemption is granted.
 */
package overlay.ui2;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.ixvinix.overlay.activity.MainActivity;

import app.analytics.Analytics;
import app.databinding.NotificationBinding;
import app.dialogs.WebDialog;
import app.overlay.support.Prefs;
import app.provider.ContentUpdater;
import app.settings2.AppsTabFragment;

public final class SettingsClickHandler implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public SettingsClickHandler(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.action) {
            case 0:
                {
                    Prefs.markBatteryPromptShown();
                    ((LinearLayout) ((NotificationBinding) activity.getBinding().batteryBanner).container).setVisibility(8);
                    return;
                }
            case 1:
                {
                    Analytics.instance.logEvent("general", -1, "glabels click");
                    ((FrameLayout) activity.getBinding().glabelsBanner).setVisibility(8);
                    Boolean clicked = Boolean.TRUE;
                    Uri uri = com.bumptech.glide.d_2.e(4, clicked, "prefs_glabels_clicked");
                    ContentValues values = new ContentValues();
                    values.put("key", "prefs_glabels_clicked");
                    values.put("value", clicked);
                    // The clicked flag is written as key/value ContentValues to the uri built
                    // above, with no selection or selection arguments.
                    ContentUpdater.update(uri, values, null, null);

                    // The market: scheme is tried first. If no activity handles it, the same
                    // listing is opened over http, and a short toast (0 is Toast.LENGTH_SHORT)
                    // reports when neither works.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.tagger")));
                    } catch (ActivityNotFoundException e) {
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.tagger")));
                        } catch (ActivityNotFoundException e1) {
                            Toast.makeText(activity, "Couldn't locate Play Store or Browser application to open this URL", 0).show();
                        }
                    }
                    return;
                }
            case 2:
                {
                    AppsTabFragment fragment = activity.getOverlaysFragment();
                    if (fragment != null) {
                        // Nothing is reloaded when getOverlaysFragment returns null.
                        fragment.loadApps();
                    }
                    return;
                }
            case 3:
                {
                    // Posting the check before startActivity means it is already queued when the
                    // settings screen opens. Any exception from starting the activity is shown as
                    // a long toast (1 is Toast.LENGTH_LONG).
                    try {
                        // Watch for the user's choice while the system settings are open
                        activity.handler.postDelayed(new MainActivityTask(activity, 1), 200L);
                        activity.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                    } catch (Exception e) {
                        Toast.makeText(activity, "Error opening battery optimization settings, please try manually", 1).show();
                    }
                    return;
                }
            case 4:
                {
                    // Declining hides the banner without calling Prefs.markBatteryPromptShown,
                    // unlike action 0 and the default branch.
                    activity.onBatteryOptimizationDeclined(MainActivity.class);
                    com.bumptech.glide.f_2.d(activity, false);
                    ((LinearLayout) ((NotificationBinding) activity.getBinding().batteryBanner).container).setVisibility(8);
                    return;
                }
            // Any code other than 0 to 4 marks the prompt shown and opens a WebDialog under a
            // fixed fragment tag. The dialog receives argument tutorialUrlKey set to 4.
            default:
                {
                    Prefs.markBatteryPromptShown();
                    WebDialog dialog = new WebDialog();
                    Bundle arguments = new Bundle();
                    arguments.putInt("tutorialUrlKey", 4);
                    dialog.setArguments(arguments);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    dialog.show(fragmentManager, "DontKillMyApp");
                    return;
                }
        }
    }
}
