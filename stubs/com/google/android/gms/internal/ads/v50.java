/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Refines an LTE network type from the display info. */
public final class v50 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

    public final a70 observer;

    public v50(a70 observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean nr = override == 3 || override == 4 || override == 5;
        a70.g(observer, nr ? 10 : 5);
    }
}
