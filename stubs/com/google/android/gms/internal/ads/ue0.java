/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

/** A banner loader: n its last error, m whether it counts loads. */
public class ue0 {

    public zze n;
    public boolean m;
    public nz h;
    public final xz j = new xz();
    public final wh0 i = new wh0();

    public void e() {
    }

    public void c() {
    }
}
