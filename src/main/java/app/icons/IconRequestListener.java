/*
 * Relays a load's outcome to requestManager: a ready resource goes to X as a Bitmap, and a failure
 * calls Y.
 */
package app.icons;

import android.graphics.Bitmap;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.engine.GlideException;

import request.LoadListener;

public final class IconRequestListener implements LoadListener {

    public final f_2 requestManager;

    public IconRequestListener(f_2 requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public final boolean onResourceReady(Object resource) {
        // A resource that is not a Bitmap throws ClassCastException here, so loads using this
        // listener must request Bitmaps.
        Bitmap bitmap = (Bitmap) resource;
        requestManager.X(bitmap);
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException e) {
        requestManager.Y();
        return true;
    }
}
