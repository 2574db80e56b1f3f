/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A finished value of a future. */
public final class rr0 implements yb.e_2<Object> {

    public static final rr0 y = new rr0(null);

    public final Object value;

    public rr0(Object value) {
        this.value = value;
    }
}
