/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A request of an ad loader: what it asks for and who is told. I holds the cache it reads. */
public final class pg0 {

    public final Object first;
    public final Object second;
    public Object I;

    public pg0(Object first, Object second, Object cache) {
        this.first = first;
        this.second = second;
        this.I = cache;
    }
}
