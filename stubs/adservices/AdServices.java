/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adservices;

import com.google.android.gms.internal.ads.FlagStore;

public final class AdServices {

    public static final AdServices INSTANCE = new AdServices();

    public final FlagStore flags = new FlagStore();
}
