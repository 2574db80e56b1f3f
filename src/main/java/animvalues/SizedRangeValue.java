package animvalues;

/** The animated edges and height of the thin worm. */
public class SizedRangeValue extends RangeValue {
    public int height;
}
