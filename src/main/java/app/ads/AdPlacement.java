package app.ads;

/**
 * Where an ad is shown: two banners, three interstitials and the reward ad that unlocks pro
 * overlays for a while.
 */
public enum AdPlacement {
    BANNER_HOME,
    INTERSTITIAL_APPS,
    BANNER_OVERLAY_SETTINGS,
    PRO_REWARD,
    INTERSTITIAL_EDIT,
    INTERSTITIAL_SIDEBAR
}
