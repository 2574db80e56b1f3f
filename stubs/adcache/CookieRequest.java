/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adcache;

import com.google.android.gms.internal.ads.kg0;
import com.google.android.gms.internal.ads.AdsReporter;

import android.content.Context;
import android.webkit.WebView;

public final class CookieRequest {

    public WebView webView;
    public Context context;
    public kg0 secondaryHandler;
    public kg0 clickHandler = new kg0();
    public AdsReporter reporter = new AdsReporter();
}
