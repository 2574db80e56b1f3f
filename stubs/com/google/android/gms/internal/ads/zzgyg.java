/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A message of the SDK could not be parsed. */
public final class zzgyg extends Exception {

    public zzgyg(String message) {
        super(message);
    }
}
