package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.function.Consumer;

/**
 * Waits for an icon loaded in the background and shows it in the row's image view; the owner (H)
 * is the adapter whose UI handler delivers it. kind tells the callers' uses apart.
 */
public final class IconResultCallback extends uc.b_2 implements Consumer<Object> {
    public final int kind;
    public final ImageView imageView;

    public IconResultCallback(int kind, Object owner, ImageView imageView) {
        this.kind = kind;
        this.H = owner;
        this.imageView = imageView;
    }

    @Override
    public void accept(Object drawable) {
        imageView.setImageDrawable((Drawable) drawable);
    }
}
