/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.util.Log;

/** Logs an ad failure. */
public final class dj0 {

    private dj0() {
    }

    public static void D(int code, Throwable error, String where) {
        Log.w("Ads", where + " " + code, error);
    }
}
