/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adsutil;

import android.util.Log;

public final class AdLog {

    private AdLog() {
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
