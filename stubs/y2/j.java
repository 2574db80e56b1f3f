/* Stand-in for Material's chip check tracking internals, which the served Chip keeps private: just enough for
 * app.settings2.CheckedChangeHandler's chip branch to compile; the app never builds that branch. */
package y2;

/** The chip's group listener: y is the group that tracks the checked chips. */
public class j {
    public Object y;
}
