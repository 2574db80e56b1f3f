/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A lazily provided part of the SDK; none is provided here. */
public final class AdsRef {

    public Object zzb() {
        return null;
    }

    public Object zzd() {
        return null;
    }
}
