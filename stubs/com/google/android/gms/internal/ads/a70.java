/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Keeps the network type that the SDK's player last saw. */
public final class a70 {

    public int type;

    public static void g(a70 observer, int networkType) {
        synchronized (observer) {
            observer.type = networkType;
        }
    }
}
