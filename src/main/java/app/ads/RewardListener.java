/*
 * Both callbacks clear AdManager's reward-requested flag, and on success only after storing the ad
 * in the static rewardAd field.
 */
package app.ads;

import app.analytics.Logger2;
import app.util.AppUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Keeps the loaded reward ad; either way the request is over, so another may start.
 */
public final class RewardListener extends RewardedAdLoadCallback {

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Logger2.INSTANCE.info(AppUtils.getTag(AdManager.INSTANCE), "Reward ad load success");
        // A newly loaded ad replaces any earlier one held there.
        AdManager.rewardAd = rewardedAd;
        AdManager.INSTANCE.setRewardAdRequested(false);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Logger2.INSTANCE.info(AppUtils.getTag(AdManager.INSTANCE), "Reward ad load failed, error " + loadAdError.getCode());
        // Failure leaves rewardAd as it was and only logs the error code.
        AdManager.INSTANCE.setRewardAdRequested(false);
    }
}
