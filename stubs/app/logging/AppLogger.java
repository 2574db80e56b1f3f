// Stands in for the ads SDK's logger (its internals, merged into the app's TaskRunnable3): errors
// go to the system log.
package app.logging;

import android.util.Log;

public final class AppLogger {
    private AppLogger() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
