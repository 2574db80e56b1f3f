/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;

/** A cue of the SDK's subtitles: text or bitmap, with its place and size. */
public final class wv {

    public final Object text;
    public final Bitmap bitmap;
    public final float line;
    public final float position;
    public final float size;

    public wv(Object text, Object alignment, Object multiRowAlignment, Bitmap bitmap, float line, int lineType,
            int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size,
            float bitmapHeight, int verticalType, float shear) {
        this.text = text;
        this.bitmap = bitmap;
        this.line = line;
        this.position = position;
        this.size = size;
    }
}
