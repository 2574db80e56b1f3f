// Neighbour of the custom-tabs intent code that app.ads.AppLauncher holds (androidx.browser is not
// on this build's class path): whether the launching app's identity is shared (Android 14 on).
package customtabs;

import android.app.ActivityOptions;

public final class ActivityOptionsConfig {
    private ActivityOptionsConfig() {
    }

    public static void apply(ActivityOptions options, boolean shareIdentity) {
        options.setShareIdentityEnabled(shareIdentity);
    }
}
