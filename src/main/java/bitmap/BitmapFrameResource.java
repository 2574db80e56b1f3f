package bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import bitmappool.PooledBitmaps;
import engine.LoadedResource;

/**
 * A bitmap as a LoadedResource: recycling it puts the bitmap back into the pool (Glide's
 * BitmapResource).
 */
public final class BitmapFrameResource implements LoadedResource {

    public final BitmapResource resource;

    public BitmapFrameResource(Bitmap bitmap, PooledBitmaps bitmapPool) {
        this.resource = new BitmapResource(bitmap, bitmapPool);
    }

    @Override
    public Object get() {
        return resource.get();
    }

    @Override
    public void recycle() {
        resource.recycle();
    }
}
