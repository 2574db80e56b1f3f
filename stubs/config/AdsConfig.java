/* Stand-in for the Google Mobile Ads SDK's flag configuration, which no registry serves: the same flag store as adsclient.AdsFlags, whose flags keep their defaults. */
package config;

import adsclient.AdsFlags;

import com.google.android.gms.internal.ads.FlagStore;

public final class AdsConfig {

    public static final AdsConfig instance = new AdsConfig();

    public final FlagStore flags = AdsFlags.instance.store;
}
