/*
 * Keeps the app's banner, interstitial and rewarded ad objects as process-wide singletons and
 * decides which ones to load and whether each is ready. Callers name an AdPlacement. loadAd routes
 * it to a banner loader or to a Google Mobile Ads load call, and isAdReady reads the matching
 * loaded flag or non-null ad field. The banner-settings listener sets overlaySettingsLoaded on
 * success, but AdManager's own code sets none of the other flags or ad fields it reads.
 * onTabSelected preloads the chosen tab's ads and the home banner. isAdReady, loadAd and
 * onTabSelected all do nothing, or report not ready, when f_2.S on the application instance
 * returns true.
 */
package app.ads

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.analytics.Logger2
import app.overlay.support.Prefs
import app.util.AppUtils
import com.ixvinix.overlay.OverlaysApp
import com.ixvinix.overlay.R
import com.bumptech.glide.f_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

object AdManager {

    // Ad unit ids
    private const val KEY_HOME_BANNER = "HOME_BANNER_AD_UNIT_ID"
    private const val KEY_OVERLAY_SETTINGS_BANNER = "OVERLAY_SETTINGS_BANNER_AD_UNIT_ID"
    private const val KEY_INTERSTITIAL_APPS = "INTERSTITIAL_APPS_AD_UNIT_ID"
    private const val KEY_INTERSTITIAL_EDIT = "INTERSTITIAL_EDIT_AD_UNIT_ID"
    private const val KEY_INTERSTITIAL_SIDEBAR = "INTERSTITIAL_SIDEBAR_AD_UNIT_ID"
    private const val KEY_INTERSTITIAL_REWARD = "REWARD_AD_UNIT_ID"

    @JvmField var interstitialAppsAd: InterstitialAd? = null
    /**
     * Created once from the application instance when the object initialises, so this same view is
     * moved between parents rather than recreated.
     */
    val overlaySettingsBanner: AdView = AdView(OverlaysApp.instance)
    @JvmField var interstitialEditAd: InterstitialAd? = null
    @JvmField var interstitialSidebarAd: InterstitialAd? = null
    @JvmField var rewardAd: RewardedAd? = null

    val homeBanner: AdView = AdView(OverlaysApp.instance)
    var homeAdRequested = false
    /**
     * loadHomeBanner starts no further request once this is true.
     */
    var homeBannerLoaded = false
    /**
     * A single callback instance is passed to all three interstitial loads.
     */
    val adCallback = InterstitialCallback()
    var overlaySettingsLoaded = false
    /**
     * Set before the rewarded load starts, so repeated PRO_REWARD requests do nothing while one is
     * pending. AdManager never clears it.
     */
    var rewardAdRequested = false
    @JvmField var adsEnabled = false
    @JvmField var homePressed = false

    /**
     * Runs on first access to AdManager and needs OverlaysApp.instance to be set already.
     */
    init {
        homeBanner.adUnitId = KEY_HOME_BANNER
        overlaySettingsBanner.adUnitId = KEY_OVERLAY_SETTINGS_BANNER

        val windowManager = OverlaysApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Screen width in dp for the adaptive home banner
        val adWidth = (AppUtils.getScreenSize()[0] / metrics.density).toInt()
        // Example: a width of 1080 at density 2.75 gives 392 dp after truncation, and the SDK
        // picks an anchored adaptive height for that width.
        homeBanner.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(OverlaysApp.instance, adWidth))
        // The settings banner keeps the fixed standard banner size instead.
        overlaySettingsBanner.setAdSize(AdSize.BANNER)
    }

    @JvmStatic
    fun isAdReady(placement: AdPlacement): Boolean {
        if (f_2.S(OverlaysApp.instance))
            return false

        return when (placement) {
            AdPlacement.BANNER_HOME -> homeBannerLoaded
            AdPlacement.INTERSTITIAL_APPS -> interstitialAppsAd != null
            AdPlacement.BANNER_OVERLAY_SETTINGS -> overlaySettingsLoaded
            AdPlacement.PRO_REWARD -> rewardAd != null
            AdPlacement.INTERSTITIAL_EDIT -> interstitialEditAd != null
            AdPlacement.INTERSTITIAL_SIDEBAR -> interstitialSidebarAd != null
        }
    }

    /**
     * Only the two banners and PRO_REWARD guard against duplicate requests; each interstitial call
     * starts a fresh request every time. The callback is used only for BANNER_OVERLAY_SETTINGS.
     * Exceptions thrown synchronously by these calls are logged and not propagated.
     */
    fun loadAd(placement: AdPlacement, callback: AdCallback?) {
        if (f_2.S(OverlaysApp.instance))
            return

        try {
            when (placement) {
                AdPlacement.BANNER_HOME -> loadHomeBanner()
                AdPlacement.INTERSTITIAL_APPS -> InterstitialAd.load(OverlaysApp.instance, KEY_INTERSTITIAL_APPS, AdRequest.Builder().build(), adCallback)
                AdPlacement.BANNER_OVERLAY_SETTINGS -> loadOverlaySettingsBanner(callback)
                AdPlacement.PRO_REWARD -> loadRewardAd()
                AdPlacement.INTERSTITIAL_EDIT -> InterstitialAd.load(OverlaysApp.instance, KEY_INTERSTITIAL_EDIT, AdRequest.Builder().build(), adCallback)
                AdPlacement.INTERSTITIAL_SIDEBAR -> InterstitialAd.load(OverlaysApp.instance, KEY_INTERSTITIAL_SIDEBAR, AdRequest.Builder().build(), adCallback)
            }
        } catch (ex: Exception) {
            Logger2.logError(AppUtils.getTag(this), "Error loading ad", ex, true)
        }
    }

    fun onTabSelected(tab: String?) {
        if (!f_2.S(OverlaysApp.instance)) {
            // Falls back first to the saved default tab and then to the Overlays key, so
            // loadAdsByTab always gets a non-null key.
            val newTab = tab ?: Prefs.getDefaultTab() ?: OverlaysApp.instance.getString(R.string.tab_key_overlays)

            homeAdRequested = false
            loadAdsByTab(newTab)
            // Requested on every tab switch, but loadHomeBanner ignores the request while a load
            // is running or after one has succeeded.
            loadAd(AdPlacement.BANNER_HOME, null)
        }
    }

    /**
     * Compares against string-resource keys read on each call, and a key that matches none of them
     * loads nothing. Example: the Overlays tab preloads both the apps interstitial and the
     * rewarded ad.
     */
    fun loadAdsByTab(tab: String) {
        Logger2.info(AppUtils.getTag(this), "loadAdsByTab $tab")

        when (tab) {
            OverlaysApp.instance.getString(R.string.tab_key_overlays) -> {
                loadAd(AdPlacement.INTERSTITIAL_APPS, null)
                loadAd(AdPlacement.PRO_REWARD, null)
            }
            OverlaysApp.instance.getString(R.string.tab_key_triggers) -> loadAd(AdPlacement.INTERSTITIAL_EDIT, null)
            OverlaysApp.instance.getString(R.string.tab_key_sidebar) -> loadAd(AdPlacement.INTERSTITIAL_SIDEBAR, null)
        }
    }

    /**
     * A new listener replaces the previous one on each request it starts.
     */
    private fun loadHomeBanner() {
        if (!homeBanner.isLoading && !homeBannerLoaded) {
            Logger2.info(AppUtils.getTag(this), "Banner home load request")

            val listener = HomeBannerListener()
            homeBanner.adListener = listener
            homeBanner.loadAd(AdRequest.Builder().build())
        }
    }

    private fun loadRewardAd() {
        if (rewardAd == null && !rewardAdRequested) {
            Logger2.info(AppUtils.getTag(this), "Reward ad load request")

            rewardAdRequested = true
            val adListener = RewardListener()
            RewardedAd.load(OverlaysApp.instance, KEY_INTERSTITIAL_REWARD, AdRequest.Builder().build(), adListener)
        }
    }

    /**
     * The callback is captured in the new listener, so a call made while a load is running, or
     * after one has succeeded, has its callback ignored.
     */
    private fun loadOverlaySettingsBanner(callback: AdCallback?) {
        if (!overlaySettingsBanner.isLoading && !overlaySettingsLoaded) {
            Logger2.info(AppUtils.getTag(this), "Banner overlay settings load request")

            val listener = BannerSettingsListener(callback)
            overlaySettingsBanner.adListener = listener
            overlaySettingsBanner.loadAd(AdRequest.Builder().build())
        }
    }
}
