package h8;

/**
 * A region of a TTML subtitle: b the position, c the line, d its type, e its anchor, f the width,
 * g the height, h/i the text size type and size, j the vertical type.
 */
public final class e_2 {
    public float b;
    public float c;
    public int d;
    public int e;
    public float f;
    public float g;
    public int h;
    public float i;
    public int j;
}
