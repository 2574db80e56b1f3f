/*
 * Holds the image and text views of an ImageOverlayView, supplied by the caller rather than looked
 * up here.
 */
package app.view.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvinix.overlay.view.overlay.ImageOverlayView;

public final class ImageOverlayBinding {
    public final AppCompatImageView image;
    public final AppCompatTextView text;

    public ImageOverlayBinding(ImageOverlayView view,
            AppCompatImageView image,
            AppCompatTextView text) {
        this.image = image;
        this.text = text;
    }
}
