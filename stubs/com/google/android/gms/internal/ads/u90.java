/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A holder of the SDK. */
public final class u90 {

    public final int kind;

    public u90(int kind) {
        this.kind = kind;
    }
}
