/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import fullscreen.FullScreenAd;

/** An interstitial ad: load answers at once that there is none. */
public abstract class InterstitialAd extends FullScreenAd {

    public abstract String getAdUnitId();

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(com.google.android.gms.ads.LoadAdErrors.noFill());
    }
}
