package drawableres;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import engine.LoadedResource;

/**
 * A drawable as a LoadedResource; recycling it stops it when it is animated. kind tells the app's
 * drawable resources apart.
 */
public final class DrawableResourceWrapper implements LoadedResource {

    public final Drawable drawable;
    public final int kind;

    public DrawableResourceWrapper(Drawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return drawable;
    }

    @Override
    public void recycle() {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
