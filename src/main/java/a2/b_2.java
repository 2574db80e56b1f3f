package a2;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * The ad-services extension version of this device (0 below Android 11, where there is none).
 */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public int a() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
        return 0;
    }
}
