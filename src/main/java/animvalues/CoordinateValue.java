package animvalues;

/** The animated position of the selected indicator (slide). */
public class CoordinateValue {
    public int coordinate;
}
