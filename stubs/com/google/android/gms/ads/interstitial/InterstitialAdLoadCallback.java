/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.ads.interstitial;

/** Told how an interstitial load ended. */
public abstract class InterstitialAdLoadCallback extends app.ads.callback.AdCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

}
