/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.util.Log;

/** Where the SDK's errors go: the log. */
public final class AdsLogger {

    public void logError(String where, Throwable error) {
        Log.w("Ads", where, error);
    }

    public void report(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
