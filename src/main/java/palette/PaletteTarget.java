package palette;

import androidx.palette.graphics.Target;

/** androidx.palette's Target under the name the player controls use; DEFAULT is the vibrant target. */
public final class PaletteTarget {

    public static final PaletteTarget DEFAULT = new PaletteTarget(Target.VIBRANT);

    public final Target target;

    public PaletteTarget(Target target) {
        this.target = target;
    }
}
