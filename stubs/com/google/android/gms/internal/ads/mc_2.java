/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A cache entry read from the SDK's cache service. */
public final class mc_2 {

    public final lc_2 stream;
    public final boolean a;
    public final boolean b;
    public final long c;
    public final boolean d;

    public mc_2(lc_2 stream, boolean a, boolean b, long c, boolean d) {
        this.stream = stream;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
