/*
 * Applies a bitmap transformation to an animated GIF by running it on the stored first frame and
 * handing it to the drawable's FrameScheduler. The drawable resource passed in is returned as is;
 * the scheduler receives the transformation and the transformed first-frame bitmap. Cache keys,
 * equals and hashCode all delegate to the wrapped transformation.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import bitmap.BitmapFrameResource;

import bitmappool.PooledBitmaps;

import engine.LoadedResource;

import load.ResourceTransform;

import utilities.Guards;

import java.security.MessageDigest;

public final class GifFrameTransformation implements ResourceTransform {
    public final ResourceTransform wrapped;

    public GifFrameTransformation(ResourceTransform transformation) {
        Guards.notNull("Argument must not be null", transformation);
        this.wrapped = transformation;
    }

    @Override
    public final LoadedResource transform(Context context, LoadedResource resource, int outWidth, int outHeight) {
        AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) resource.get();
        PooledBitmaps bitmapPool = com.bumptech.glide.b_2.b(context).x;
        Bitmap firstFrame = ((FrameScheduler) gifDrawable.state.target).firstFrame;
        BitmapFrameResource firstFrameResource = new BitmapFrameResource(firstFrame, bitmapPool);
        ResourceTransform wrapped = this.wrapped;
        LoadedResource result = wrapped.transform(context, firstFrameResource, outWidth, outHeight);
        // Recycling is skipped when the wrapped transform returned its input unchanged, because
        // that resource is then the result still in use.
        if (!firstFrameResource.equals(result)) {
            firstFrameResource.recycle();
        }
        Bitmap bitmap = (Bitmap) result.get();
        ((FrameScheduler) gifDrawable.state.target).setFrameTransformation(wrapped, bitmap);
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof GifFrameTransformation) {
            GifFrameTransformation that = (GifFrameTransformation) other;
            // Two instances are equal exactly when their wrapped transformations are, consistent
            // with hashCode and the disk cache key.
            return wrapped.equals(that.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return wrapped.hashCode();
    }
}
