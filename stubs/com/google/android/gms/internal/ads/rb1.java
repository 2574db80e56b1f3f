/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.media.Spatializer;

/** Told when spatial audio changes; the SDK's player plays nothing, so nothing follows. */
public final class rb1 implements Spatializer.OnSpatializerStateChangedListener {

    public final wb1 selector;

    public rb1(wb1 selector) {
        this.selector = selector;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
    }
}
