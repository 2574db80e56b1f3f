// Neighbour of Material's shape code that com.bumptech.glide.c_2 holds merged (the state of
// Material's shape drawable): the elevation overlay and the summed parent elevation it reads and
// writes.
package shape;

import elevation.ElevationOverlay;

public final class ShapeState {
    public ElevationOverlay elevationOverlay;
    public float parentElevation;
}
