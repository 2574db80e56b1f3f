/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

public final class l11 {

    public static final re_2 u = new re_2("");

    private l11() {
    }
}
