/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.internal.ads;

/** The reward of a rewarded ad: a type and an amount. None is ever earned here. */
public final class ij {

    public final String a;
    public final int b;

    public ij(String type, int amount) {
        this.a = type;
        this.b = amount;
    }
}
