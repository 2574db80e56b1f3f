package m8;

import com.google.android.exoplayer2.util.Util;

/**
 * ExoPlayer's Util.SDK_INT under the name these callers read it from.
 */
public final class SdkInfo {
    public static final int sdkInt = Util.SDK_INT;

    private SdkInfo() {
    }
}
