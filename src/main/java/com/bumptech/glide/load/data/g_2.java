package com.bumptech.glide.load.data;

/**
 * Glide's DataRewinder under the short names the app's rewinders implement: j() rewinds the data
 * and returns it, b() cleans up.
 */
public interface g_2 extends DataRewinder<Object> {

    Object j();

    void b();

    @Override
    default Object rewindAndGet() {
        return j();
    }

    @Override
    default void cleanup() {
        b();
    }
}
