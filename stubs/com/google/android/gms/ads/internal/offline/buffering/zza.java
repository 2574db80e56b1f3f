/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.ads.internal.offline.buffering;

/** Three strings of an offline ad request. */
public final class zza {

    public final String a;
    public final String b;
    public final String c;

    public zza(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
