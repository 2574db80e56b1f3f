/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import app.ads.callback.AdCallback;
import app.ads.data.AdRequestData;
import com.google.android.gms.ads.LoadAdErrors;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import internal.RemoteAdBinder;

/** An interstitial ad: loading answers at once that there is none, and showing shows nothing. */
public final class nj extends InterstitialAd {

    public RemoteAdBinder c;
    private final String adUnitId;

    public nj(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(AdRequestData data, AdCallback callback) {
        callback.onAdFailedToLoad(LoadAdErrors.noFill());
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void show(Activity activity) {
    }
}
