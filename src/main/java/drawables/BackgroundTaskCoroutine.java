package drawables;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Draws a drawable into a bitmap (a bitmap drawable gives its own bitmap).
 */
public final class BackgroundTaskCoroutine {
    private BackgroundTaskCoroutine() {
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return com.bumptech.glide.f_2.o(drawable);
    }
}
