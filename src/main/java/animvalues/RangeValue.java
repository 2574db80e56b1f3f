package animvalues;

/** The animated edges of the stretching indicator (worm): from start to end. */
public class RangeValue {
    public int start;
    public int end;
}
