/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Loads an SDK ad: none is loaded, so the ad it answers has no view. */
public class fu {

    public zt a(pg0 request, n40 listeners) {
        return new zt();
    }
}
