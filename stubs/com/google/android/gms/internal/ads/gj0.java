/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

/** Turns a failure into an ad error. */
public final class gj0 {

    private gj0() {
    }

    public static zze s(Throwable error, Object request) {
        return new zze(0, String.valueOf(error));
    }
}
