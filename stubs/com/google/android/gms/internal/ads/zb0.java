/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Told the response of an SDK load. */
public class zb0 {

    public void a(ww response) {
    }

    public void zza() {
    }
}
