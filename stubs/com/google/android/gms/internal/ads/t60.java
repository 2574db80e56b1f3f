/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package com.google.android.gms.internal.ads;

import app.ads.callback.AdCallback;

/** Told how a rewarded-interstitial or app-open load ended. */
public abstract class t60 extends AdCallback {
}
