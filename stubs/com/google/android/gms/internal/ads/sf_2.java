/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

public final class sf_2 {

    public static final re_2 g = new re_2(Boolean.FALSE);

    private sf_2() {
    }
}
