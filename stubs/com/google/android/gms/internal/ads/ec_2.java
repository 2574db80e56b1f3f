/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import app.ads.data.AdRequestData;
import com.google.android.gms.ads.LoadAdErrors;

/** An app-open ad load: it answers at once that there is no ad. */
public final class ec_2 {

    private final t60 callback;

    public ec_2(Context context, String adUnitId, AdRequestData data, t60 callback) {
        this.callback = callback;
    }

    public void b() {
        callback.onAdFailedToLoad(LoadAdErrors.noFill());
    }
}
