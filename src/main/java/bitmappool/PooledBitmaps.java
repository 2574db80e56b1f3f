package bitmappool;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Glide's BitmapPool: keeps bitmaps for reuse.
 */
public interface PooledBitmaps extends BitmapPool {
}
