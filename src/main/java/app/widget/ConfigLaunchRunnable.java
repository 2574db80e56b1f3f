package app.widget;

import android.app.Activity;
import android.widget.Toast;

import com.ixvinix.overlay.R;

/**
 * Tells the user that a widget's configuration screen could not be opened. Kind 0: the activity is
 * missing; kind 1: opening it was refused. Both show the same message.
 */
public final class ConfigLaunchRunnable implements Runnable {

    public final Activity activity;
    public final int kind;

    public ConfigLaunchRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.activity.getString(R.string.widget_config_no_activity), Toast.LENGTH_SHORT).show();
    }
}
