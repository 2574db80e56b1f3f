/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

/** Told how an SDK load ended. */
public class AdsListener implements oy {

    @Override
    public void L(zze error) {
    }

    public void c() {
    }
}
