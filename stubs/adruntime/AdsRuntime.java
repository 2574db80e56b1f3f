/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adruntime;

import com.google.android.gms.internal.ads.AdsLogger;

public final class AdsRuntime {

    public static final AdsRuntime INSTANCE = new AdsRuntime();

    public final AdsLogger logger = new AdsLogger();
}
