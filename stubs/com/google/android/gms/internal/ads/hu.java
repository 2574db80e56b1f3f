/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A rewarded SDK ad being built from its parts. */
public class hu extends zt {

    public hu(xt click, n00 part, f00 a, gy b, ul0 cache, hf0 c, we0 d) {
    }
}
