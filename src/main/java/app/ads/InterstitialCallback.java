/*
 * The ad unit id of the loaded ad picks which of AdManager's three static slots receives it,
 * replacing any ad held there before.
 */
package app.ads;

import app.analytics.Logger2;
import app.util.AppUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Receives the three interstitial placements: a loaded ad is kept for the placement its ad unit
 * belongs to, a failure is only logged.
 */
public final class InterstitialCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        String adUnitId = interstitialAd.getAdUnitId();
        Logger2.INSTANCE.info(AppUtils.getTag(AdManager.INSTANCE), "Interstitial load success " + adUnitId);
        // Ids are matched against fixed text; any id other than the edit and sidebar ones lands in
        // the apps slot.
        if ("INTERSTITIAL_EDIT_AD_UNIT_ID".equals(adUnitId)) {
            AdManager.interstitialEditAd = interstitialAd;
        } else if ("INTERSTITIAL_SIDEBAR_AD_UNIT_ID".equals(adUnitId)) {
            AdManager.interstitialSidebarAd = interstitialAd;
        } else {
            AdManager.interstitialAppsAd = interstitialAd;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Nothing is stored on failure, so every slot keeps whatever ad it held.
        Logger2.INSTANCE.info(AppUtils.getTag(AdManager.INSTANCE), "Interstitial load failed, error " + loadAdError.getCode());
    }
}
