package platform;

import android.os.Build;

/**
 * The device's API level under the name these callers read it from.
 */
public final class SdkInfo {
    public static final int level = Build.VERSION.SDK_INT;

    private SdkInfo() {
    }
}
