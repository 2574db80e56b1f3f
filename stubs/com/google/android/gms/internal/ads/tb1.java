/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Picks the tracks of one renderer of the SDK's player. */
public interface tb1 {

    bp0 e(int rendererIndex, am group, int[] supports);
}
