/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import app.ads.data.AdRequestData;
import com.google.android.gms.ads.LoadAdErrors;

/** A rewarded interstitial ad: loading answers at once that there is none. */
public final class fp {

    public fp(Context context, String adUnitId) {
    }

    public void b(AdRequestData data, t60 callback) {
        callback.onAdFailedToLoad(LoadAdErrors.noFill());
    }
}
