/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Told about an SDK ad. */
public class ib0 {

    public ib0(Object ad, int kind) {
    }
}
