/* Stand-in for the Google Mobile Ads SDK's web view helper (which no registry serves): the app's cookie manager, or null where the WebView can't be had. */
package s5;

import android.webkit.CookieManager;

public final class h0_2 {

    private h0_2() {
    }

    public static CookieManager g() {
        try {
            return CookieManager.getInstance();
        } catch (Throwable e) {
            return null;
        }
    }
}
