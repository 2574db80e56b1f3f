package provider;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

/**
 * Glide's GifBitmapProvider (frame bitmaps and buffers for a GIF decoder, taken from and given back to the
 * pools) under the name these callers use; the pools it is given must be Glide's BitmapPool and ArrayPool.
 */
public final class FrameBitmapProvider implements GifDecoder.BitmapProvider {
    private final GifBitmapProvider target;

    public FrameBitmapProvider(Object bitmapPool, Object arrayPool) {
        this.target = new GifBitmapProvider((BitmapPool) bitmapPool, (ArrayPool) arrayPool);
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return target.obtain(width, height, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        target.release(bitmap);
    }

    @Override
    public byte[] obtainByteArray(int size) {
        return target.obtainByteArray(size);
    }

    @Override
    public void release(byte[] bytes) {
        target.release(bytes);
    }

    @Override
    public int[] obtainIntArray(int size) {
        return target.obtainIntArray(size);
    }

    @Override
    public void release(int[] array) {
        target.release(array);
    }
}
