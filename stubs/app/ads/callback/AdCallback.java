/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package app.ads.callback;

import com.google.android.gms.ads.LoadAdError;

/** Told how an ad load ended; here it always ends without an ad. */
public abstract class AdCallback {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
