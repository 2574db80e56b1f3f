/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Stores the fetched SDK flags; none are fetched. */
public final class zn {

    public final Object owner;
    public final int kind;

    public zn(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
