package util;

import android.os.Handler;

import com.google.android.exoplayer2.util.Util;

/**
 * ExoPlayer's Util (device facts, postOrRun, usToMs) under the names these callers use.
 */
public final class SdkInfo {
    public static final int sdkInt = Util.SDK_INT;
    public static final String MANUFACTURER = Util.MANUFACTURER;
    public static final String MODEL = Util.MODEL;

    private SdkInfo() {
    }

    /** Runs the runnable at once when on the handler's thread, else posts it; false when the handler is gone. */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }

    public static long toMillis(long timeUs) {
        return Util.usToMs(timeUs);
    }
}
