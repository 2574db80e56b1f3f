/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A chain of SDK parts; each step leads nowhere but here. */
public final class AdsNode {

    public final AdsNode f = this;

    public AdsNode zzh() {
        return this;
    }

    public AdsNode zzb() {
        return this;
    }
}
