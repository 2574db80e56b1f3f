/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Hands an ad message on: nothing to hand it to. */
public final class cv implements Runnable {

    public cv(qi0 request, String message, Object action, int kind) {
    }

    @Override
    public void run() {
    }
}
