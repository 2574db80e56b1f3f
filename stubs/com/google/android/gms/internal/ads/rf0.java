/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A pair of the SDK: y the value, kind what it is for. */
public final class rf0 {

    public final Object y;
    public final int kind;

    public rf0(Object y, int kind) {
        this.y = y;
        this.kind = kind;
    }
}
