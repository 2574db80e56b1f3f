/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

/** Told that an ad failed to load. */
public interface oy {

    void L(zze error);
}
