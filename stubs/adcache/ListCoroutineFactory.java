/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adcache;

import com.google.android.gms.internal.ads.rg0;

public final class ListCoroutineFactory {

    public final rg0 buffer = new rg0();
}
