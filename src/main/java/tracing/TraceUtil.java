package tracing;

import android.os.Build;
import android.os.Trace;

/**
 * Whether system tracing is on, so that trace sections are worth writing.
 */
public final class TraceUtil {
    private TraceUtil() {
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Trace.isEnabled();
    }
}
