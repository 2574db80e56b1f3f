/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adsclient;

import com.google.android.gms.internal.ads.FlagStore;

public final class AdsFlags {

    public static final AdsFlags instance = new AdsFlags();

    public final FlagStore store = new FlagStore();
}
