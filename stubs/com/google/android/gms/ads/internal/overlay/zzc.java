/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.IBinder;

/** What an ad overlay opens: seven strings, an intent, a binder and a flag. */
public final class zzc {

    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final Intent h;
    public final IBinder i;
    public final boolean j;

    public zzc(String a, String b, String c, String d, String e, String f, String g, Intent h, IBinder i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
