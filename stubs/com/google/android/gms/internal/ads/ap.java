/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import app.ads.callback.AdCallback;
import app.ads.data.AdRequestData;
import app.ads.task.RewardListener;
import com.google.android.gms.ads.LoadAdErrors;

/** A rewarded ad: loading answers at once that there is none, and showing shows nothing. */
public class ap {

    /** x: what is told when the ad is shown and dismissed. */
    public static final class ContentCallbacks {
        public Object x;
    }

    public final ContentCallbacks c = new ContentCallbacks();
    public final String adUnitId;

    protected ap() {
        this.adUnitId = null;
    }

    public ap(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(AdRequestData data, AdCallback callback) {
        callback.onAdFailedToLoad(LoadAdErrors.noFill());
    }

    /** Shows nothing, so no reward is earned. */
    public void b(Activity activity, RewardListener listener) {
    }
}
