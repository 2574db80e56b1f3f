/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.adsruntime;

import android.util.Log;

/** The SDK's shared parts: a clock and an error reporter that writes to the log only. */
public final class AdsRuntime {

    public static final AdsRuntime instance = new AdsRuntime();

    public final Object clock = new Object();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
