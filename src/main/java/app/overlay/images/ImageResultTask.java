package app.overlay.images;

import android.graphics.Bitmap;

import com.ixvinix.overlay.view.overlay.ImageOverlayView;

/**
 * Shows an image decoded off the main thread in its image overlay (kind 2); a null bitmap
 * leaves the placeholder text showing.
 */
public final class ImageResultTask implements Runnable {
    public final ImageOverlayView view;
    public final String uri;
    public final Bitmap bitmap;
    public final int kind;

    public ImageResultTask(ImageOverlayView view, String uri, Bitmap bitmap, int kind) {
        this.view = view;
        this.uri = uri;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (bitmap == null) {
            view.setPlaceholderVisible(true);
            return;
        }
        view.getBinding().image.setImageBitmap(bitmap);
        view.setPlaceholderVisible(false);
    }
}
