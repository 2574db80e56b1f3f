/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The log of an SDK part. */
public final class AdsMessageLog {

    public void b(String format, Object[] args) {
        Log.w("Ads", String.format(format, args));
    }
}
