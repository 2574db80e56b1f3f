/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A request of the Play Store overlay: who shows it, what and who is told. */
public final class p_2 {

    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public p_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }
}
