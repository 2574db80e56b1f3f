/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A click could not be tagged. */
public final class zzavb extends Exception {

    public zzavb(String message) {
        super(message);
    }
}
