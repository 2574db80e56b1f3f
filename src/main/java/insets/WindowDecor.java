package insets;

import android.os.Build;
import android.view.Window;

/**
 * Whether a window's decor view fits the system windows (API 30 and later).
 */
public final class WindowDecor {
    private WindowDecor() {
    }

    public static void setFitsSystemWindows(Window window, boolean fitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fitsSystemWindows);
        }
    }
}
