/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.ads;

/** Told how a banner load ended. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
