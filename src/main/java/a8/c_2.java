/*
 * Builds an ExoPlayer Cue in a single constructor call. Every layout value goes straight into a
 * Cue.Builder, and the finished cue is kept in the cue field.
 */
package a8;

import android.graphics.Bitmap;
import android.text.Layout;

import com.google.android.exoplayer2.text.Cue;

/**
 * An ExoPlayer Cue built from all its values at once; cue holds the real one.
 */
public final class c_2 {

    public final Cue cue;

    public c_2(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees) {
        Cue.Builder builder = new Cue.Builder()
                .setTextAlignment(textAlignment)
                .setMultiRowAlignment(multiRowAlignment)
                .setLine(line, lineType)
                .setLineAnchor(lineAnchor)
                .setPosition(position)
                .setPositionAnchor(positionAnchor)
                .setTextSize(textSize, textSizeType)
                .setSize(size)
                .setBitmapHeight(bitmapHeight)
                .setVerticalType(verticalType)
                .setShearDegrees(shearDegrees);
        // Text and bitmap are handed to the builder only when they are non-null, so a null one
        // keeps the builder's own default.
        if (text != null) {
            builder.setText(text);
        }
        if (bitmap != null) {
            builder.setBitmap(bitmap);
        }
        // The window colour is applied only when windowColorSet is true; otherwise windowColor is
        // ignored, whatever value it holds.
        if (windowColorSet) {
            builder.setWindowColor(windowColor);
        }
        cue = builder.build();
    }
}
