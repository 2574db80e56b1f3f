package util;

import android.util.Log;

/**
 * The argument check and error log the player code uses.
 */
public final class PlayerUtils {
    private PlayerUtils() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
