/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The parts of a banner load. */
public class bu {

    public final AdsRef H0 = new AdsRef();
    public final AdsRef u0 = new AdsRef();
    public final AdsRef B0 = new AdsRef();
}
