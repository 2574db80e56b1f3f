/*
 * Receives load results for AdManager's overlay-settings banner. A failure is only logged with its
 * error code. Success marks the banner loaded and, when a callback was given, moves the shared
 * AdView into the callback's container.
 */
package app.ads

import android.view.ViewGroup
import android.widget.LinearLayout
import app.analytics.Logger2
import app.settings2.OverlaySettingsFragment
import app.util.AppUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerSettingsListener(val bannerHolder: AdCallback?) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Logger2.info(AppUtils.getTag(AdManager), "Banner overlay settings load failed, error ${loadAdError.code}")
    }

    override fun onAdLoaded() {
        Logger2.info(AppUtils.getTag(AdManager), "Banner overlay settings load success")

        AdManager.overlaySettingsLoaded = true
        bannerHolder?.let {
            val layout = it.container as LinearLayout
            it.fragment as OverlaySettingsFragment

            val adView = AdManager.overlaySettingsBanner
            // The AdView is a single shared instance and must be detached from any earlier parent,
            // or addView throws.
            if (adView.parent != null)
                (adView.parent as ViewGroup).removeView(adView)

            layout.addView(adView)
        }
    }
}
