package app.text;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * The values of a Cue being edited (Cue.buildUpon copies a cue's fields into one). Unset numeric
 * values hold -Float.MAX_VALUE or Integer.MIN_VALUE, as in Cue.EMPTY.
 */
public final class BackgroundTaskCoroutine {
    public final int kind;
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -3.4028235E38f;
    public float size = -3.4028235E38f;
    public float bitmapHeight = -3.4028235E38f;
    public boolean windowColorSet;
    public int windowColor = -16777216;
    public int verticalType = Integer.MIN_VALUE;
    public float shearDegrees;

    public BackgroundTaskCoroutine(int kind) {
        this.kind = kind;
    }
}
