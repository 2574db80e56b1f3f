package animvalues;

/**
 * The animated colour, radius and stroke of the indicator being selected and (Reverse) of the one
 * being left.
 */
public class GridValue {
    public int color;
    public int colorReverse;
    public int radius;
    public int radiusReverse;
    public int stroke;
    public int strokeReverse;
}
