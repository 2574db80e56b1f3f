/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Tells whether a track suits the selector. */
public final class lb1 {

    public final wb1 selector;

    public lb1(wb1 selector) {
        this.selector = selector;
    }
}
