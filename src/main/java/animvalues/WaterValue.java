package animvalues;

/** The animated position, height and radius of the falling drop. */
public class WaterValue {
    public int coordinate;
    public int height;
    public int radius;
}
