package animvalues;

/** The animated positions of two indicators trading places (swap). */
public class ReversibleCoordinateValue extends CoordinateValue {
    public int coordinateReverse;
}
