package app.media;

import com.google.android.exoplayer2.util.Util;

/**
 * The platform version as ExoPlayer's Util reads it.
 */
public final class SdkInfo {

    public static final int SDK_INT = Util.SDK_INT;

    private SdkInfo() {
    }
}
