/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A loaded SDK ad: its request (zzb), its listeners (B0) and its view (q0). None is ever loaded. */
public class zt {

    public final AdsRef B0 = new AdsRef();

    public hx zzb() {
        return new hx();
    }

    public Object q0() {
        return null;
    }
}
