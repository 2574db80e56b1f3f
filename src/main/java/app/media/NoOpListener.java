/*
 * Singleton whose getTrackType gives 1 for a Format carrying DRM init data and 0 otherwise;
 * onStart and onStop do nothing.
 */
package app.media;

import com.google.android.exoplayer2.Format;

public final class NoOpListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    public final int getTrackType(Format map) {
        return map.drmInitData != null ? 1 : 0;
    }

    public void onStart() {}

    public void onStop() {

    }
}
