package app.media;

import decoder.CryptoSettings;

import util.SdkInfo;

/**
 * Computed once at class load. Both manufacturer and model must match exactly, case included.
 */
public abstract class AmazonFireTvDevice implements CryptoSettings {
    public static final boolean IS_AMAZON_FIRE_TV;

    // True on Amazon devices whose model is AFTM or AFTB.
    static {
        boolean isAmazon = "Amazon".equals(SdkInfo.MANUFACTURER);
        String str = SdkInfo.MODEL;
        IS_AMAZON_FIRE_TV = isAmazon && ("AFTM".equals(str) || "AFTB".equals(str));
    }
}
