/*
 * Keeps one wrapper per process around the current Glide instance and rebuilds it whenever
 * Glide.get returns a different instance from the cached one. b(context) is the way in. x adapts
 * that instance's BitmapPool to PooledBitmaps, passing each call straight through.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import bitmappool.PooledBitmaps;

/**
 * Glide's process-wide instance under the short name these callers use: b(context) gives it, and
 * x is its bitmap pool.
 */
public final class b_2 {
    /**
     * Volatile so that the unlocked first read in b sees a fully built wrapper that another thread
     * published.
     */
    private static volatile b_2 instance;

    public final Glide glide;
    public final PooledBitmaps x;

    private b_2(Glide glide) {
        this.glide = glide;
        // The pool is read once here, so x stays tied to this Glide instance's pool.
        this.x = new SharedPool(glide.getBitmapPool());
    }

    public static b_2 b(Context context) {
        Glide glide = Glide.get(context);
        b_2 current = instance;
        // Double-checked: the fast path skips the lock while the cached wrapper still holds the
        // same Glide. The recheck under the lock stops two threads from both building a wrapper.
        // The identity test makes a new wrapper when Glide.get returns a new instance, so x never
        // points at an old pool.
        if (current == null || current.glide != glide) {
            synchronized (b_2.class) {
                current = instance;
                if (current == null || current.glide != glide) {
                    current = new b_2(glide);
                    instance = current;
                }
            }
        }
        return current;
    }

    /** Glide's own bitmap pool, handed on call for call. */
    private static final class SharedPool implements PooledBitmaps {
        private final BitmapPool pool;

        SharedPool(BitmapPool pool) {
            this.pool = pool;
        }

        @Override
        public long getMaxSize() {
            return pool.getMaxSize();
        }

        @Override
        public void setSizeMultiplier(float sizeMultiplier) {
            pool.setSizeMultiplier(sizeMultiplier);
        }

        @Override
        public void put(Bitmap bitmap) {
            pool.put(bitmap);
        }

        @Override
        public Bitmap get(int width, int height, Bitmap.Config config) {
            return pool.get(width, height, config);
        }

        @Override
        public Bitmap getDirty(int width, int height, Bitmap.Config config) {
            return pool.getDirty(width, height, config);
        }

        @Override
        public void clearMemory() {
            pool.clearMemory();
        }

        @Override
        public void trimMemory(int level) {
            pool.trimMemory(level);
        }
    }
}
