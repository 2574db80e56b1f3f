/*
 * Immutable subtitle cue holding either text or a bitmap, plus layout and styling values. The
 * constructor enforces that exactly one of text and bitmap is present and snapshots the text into
 * an immutable form. buildUpon copies every field into a BackgroundTaskCoroutine builder for
 * making modified copies. MultiServiceHandler kind 0, exposed as BUILDER_FACTORY, rebuilds a Cue
 * from a Bundle.
 */
package app.text;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import java.util.Arrays;

import app.player.BundleValue;

import util.Support;

public final class Cue implements BundleValue {
    public final Layout.Alignment multiRowAlignment;
    /**
     * Non-null only for bitmap cues.
     */
    public final Bitmap bitmap;
    public final float bitmapHeight;
    /**
     * Numeric fields hold -Float.MAX_VALUE (floats) or Integer.MIN_VALUE (ints) when unset, the
     * values that EMPTY uses and that the Bundle reader falls back to.
     */
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    /**
     * A String, a SpannedString or null; it is null exactly when bitmap is set.
     */
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final int textSizeType;
    public final float textSize;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Bundle reader for cues: kind 0 makes MultiServiceHandler.fromBundle rebuild a Cue from keys
     * named by field number in base 36.
     */
    public static final MultiServiceHandler BUILDER_FACTORY = new MultiServiceHandler(0);

    /**
     * Empty text with no bitmap, every position and size field unset, shear 0, and the window
     * colour flag off.
     */
    public static final Cue EMPTY =
            new Cue(
                    /* text= */ "",
                    /* textAlignment= */ null,
                    /* multiRowAlignment= */ null,
                    /* bitmap= */ null,
                    /* line= */ -3.4028235E38f,
                    /* lineType= */ Integer.MIN_VALUE,
                    /* lineAnchor= */ Integer.MIN_VALUE,
                    /* position= */ -3.4028235E38f,
                    /* positionAnchor= */ Integer.MIN_VALUE,
                    /* textSizeType= */ Integer.MIN_VALUE,
                    /* textSize= */ -3.4028235E38f,
                    /* size= */ -3.4028235E38f,
                    /* bitmapHeight= */ -3.4028235E38f,
                    /* windowColorSet= */ false,
                    /* windowColor= */ -16777216,
                    /* verticalType= */ Integer.MIN_VALUE,
                    /* shearDegrees= */ 0.0f);



    public Cue(
            CharSequence text,
            Layout.Alignment textAlignment,
            Layout.Alignment multiRowAlignment,
            Bitmap bitmap,
            float line,
            int lineType,
            int lineAnchor,
            float position,
            int positionAnchor,
            int textSizeType,
            float textSize,
            float size,
            float bitmapHeight,
            boolean windowColorSet,
            int windowColor,
            int verticalType,
            float shearDegrees) {
        // A cue without text must carry a bitmap: getClass on a null bitmap throws
        // NullPointerException.
        if (text == null) {
            bitmap.getClass();
        } else {
            // A text cue must not also carry a bitmap.
            Support.checkArgument(bitmap == null);
        }
        if (text instanceof Spanned) {
            // Spanned input is copied into a SpannedString, so later edits to a caller's mutable
            // Spannable cannot reach the cue; any other CharSequence becomes a String for the same
            // reason.
            this.text = SpannedString.valueOf(text);
        } else if (text != null) {
            this.text = text.toString();
        } else {
            this.text = null;
        }
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    public final BackgroundTaskCoroutine buildUpon() {
        // Copies each of the 17 fields into a new builder; text and bitmap are shared, not
        // duplicated.
        BackgroundTaskCoroutine builder = new BackgroundTaskCoroutine(0);
        builder.text = text;
        builder.bitmap = bitmap;
        builder.textAlignment = textAlignment;
        builder.multiRowAlignment = multiRowAlignment;
        builder.line = line;
        builder.lineType = lineType;
        builder.lineAnchor = lineAnchor;
        builder.position = position;
        builder.positionAnchor = positionAnchor;
        builder.textSizeType = textSizeType;
        builder.textSize = textSize;
        builder.size = size;
        builder.bitmapHeight = bitmapHeight;
        builder.windowColorSet = windowColorSet;
        builder.windowColor = windowColor;
        builder.verticalType = verticalType;
        builder.shearDegrees = shearDegrees;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Cue cue = (Cue) o;
        // Text is compared with TextUtils.equals, which compares character content, and the
        // alignments by identity, since they are enum constants.
        if (TextUtils.equals(text, cue.text) && textAlignment == cue.textAlignment && multiRowAlignment == cue.multiRowAlignment) {
            Bitmap bitmap = this.bitmap;
            // Two null bitmaps match; otherwise both must be present and Bitmap.sameAs must report
            // identical dimensions, config and pixels.
            if (bitmap == null ? cue.bitmap == null : cue.bitmap != null && bitmap.sameAs(cue.bitmap)) {
                // Floats are compared with ==, so a NaN field never matches a NaN field in another
                // cue.
                if (line == cue.line && lineType == cue.lineType && lineAnchor == cue.lineAnchor && position == cue.position && positionAnchor == cue.positionAnchor && size == cue.size && bitmapHeight == cue.bitmapHeight && windowColorSet == cue.windowColorSet && windowColor == cue.windowColor && textSizeType == cue.textSizeType && textSize == cue.textSize && verticalType == cue.verticalType && shearDegrees == cue.shearDegrees) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Covers the fields that equals compares, except bitmap, which equals compares by pixel
        // content rather than by reference.
        return Arrays.hashCode(new Object[]{text, textAlignment, multiRowAlignment, Float.valueOf(line), Integer.valueOf(lineType), Integer.valueOf(lineAnchor), Float.valueOf(position), Integer.valueOf(positionAnchor), Float.valueOf(size), Float.valueOf(bitmapHeight), Boolean.valueOf(windowColorSet), Integer.valueOf(windowColor), Integer.valueOf(textSizeType), Float.valueOf(textSize), Integer.valueOf(verticalType), Float.valueOf(shearDegrees)});
    }
}
