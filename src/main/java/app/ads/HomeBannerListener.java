/*
 * Each callback logs under AdManager's tag through Logger2 and then sets AdManager's home-banner
 * flag: false on failure, true on success.
 */
package app.ads;

import app.analytics.Logger2;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Records whether the home banner loaded, so that it is not requested again.
 */
public final class HomeBannerListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only the error's code is logged; the error object is not kept.
        Logger2.INSTANCE.info(AppUtils.getTag(AdManager.INSTANCE), "Banner home load failed, error " + loadAdError.getCode());
        AdManager.INSTANCE.setHomeBannerLoaded(false);
    }

    @Override
    public void onAdLoaded() {
        Logger2.INSTANCE.info(AppUtils.getTag(AdManager.INSTANCE), "Banner home load success");
        AdManager.INSTANCE.setHomeBannerLoaded(true);
    }
}
