/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A group of tracks of the SDK's player: a is how many. */
public class am {

    public int a;
}
