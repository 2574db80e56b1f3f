// Neighbour of Material's shape code that com.bumptech.glide.c_2 holds merged (Material's shape
// drawable, whose state the build's Material 1.4.0 keeps private): the members that code calls. The
// app makes no such drawable, so c_2's instanceof checks never pass.
package shape;

import android.graphics.drawable.ColorDrawable;

public class ShapeBackground extends ColorDrawable {
    public final ShapeState state = new ShapeState();
    private float elevation;

    public void setElevation(float elevation) {
        this.elevation = elevation;
        updateElevation();
    }

    public float getElevation() {
        return elevation;
    }

    /** Redraws with the current elevation and parent elevation. */
    public void updateElevation() {
        invalidateSelf();
    }
}
