package a8;

import com.google.android.exoplayer2.text.Cue;

/**
 * The values of an ExoPlayer Cue being built: a the text, e/f/g the line, its type and anchor,
 * h the position, j/k the text size type and size, l the size and p the vertical type.
 */
public final class b_2 {

    public CharSequence a;
    public float e = -3.4028235E38f;
    public int f = Integer.MIN_VALUE;
    public int g = Integer.MIN_VALUE;
    public float h = -3.4028235E38f;
    public int j = Integer.MIN_VALUE;
    public float k = -3.4028235E38f;
    public float l = -3.4028235E38f;
    public int p = Integer.MIN_VALUE;

    /** Builds the cue from the values. */
    public Cue a() {
        Cue.Builder builder = new Cue.Builder()
                .setLine(e, f)
                .setLineAnchor(g)
                .setPosition(h)
                .setTextSize(k, j)
                .setSize(l)
                .setVerticalType(p);
        if (a != null) {
            builder.setText(a);
        }
        return builder.build();
    }
}
