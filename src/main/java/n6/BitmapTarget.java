package n6;

import android.graphics.Bitmap;

import m5.BitmapTransition;

/**
 * Receives a loaded bitmap.
 */
public interface BitmapTarget {

    void onBitmapReady(Bitmap bitmap, BitmapTransition transition);
}
