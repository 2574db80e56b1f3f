/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Shows an SDK ad's view; there is none. */
public class rq {

    public void a(Object adView) {
    }
}
