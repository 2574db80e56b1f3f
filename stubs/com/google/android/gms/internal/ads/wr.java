/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Reports a failed ad message: nothing to report to. */
public final class wr implements Runnable {

    public wr(Object owner, Throwable error, qi0 request, String message, Object action) {
    }

    @Override
    public void run() {
    }
}
