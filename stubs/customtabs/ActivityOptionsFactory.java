// Neighbour of the custom-tabs intent code that app.ads.AppLauncher holds (androidx.browser is not
// on this build's class path): plain activity options.
package customtabs;

import android.app.ActivityOptions;

public final class ActivityOptionsFactory {
    private ActivityOptionsFactory() {
    }

    public static ActivityOptions create() {
        return ActivityOptions.makeBasic();
    }
}
