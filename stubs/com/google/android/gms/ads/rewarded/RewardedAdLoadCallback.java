/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.ads.rewarded;

/** Told how a rewarded ad load ended. */
public abstract class RewardedAdLoadCallback extends app.ads.callback.AdCallback {

    public void onAdLoaded(RewardedAd rewardedAd) {
    }

}
