/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package com.google.ads.mediation;

/** Wraps what a full-screen ad tells when it is shown and dismissed; no ad is shown here. */
public final class d_2 {

    public final Object listener;

    public d_2(Object listener) {
        this.listener = listener;
    }
}
