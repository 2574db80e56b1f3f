/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Would start an ad load; no ad is loaded here. */
public final class wa0 {

    private wa0() {
    }

    public static void c(fg0 configuration, zf0 targeting, i90 listener) {
    }
}
