/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.os.Build;

/** Device facts for the SDK's player. */
public final class cb0 {

    public static final int a = Build.VERSION.SDK_INT;

    private cb0() {
    }

    /** The AudioFormat channel mask for a channel count. */
    public static int m(int channelCount) {
        return com.google.android.exoplayer2.util.Util.getAudioTrackChannelConfig(channelCount);
    }
}
