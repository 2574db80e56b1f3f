package palette;

/**
 * Stands in for androidx.palette's Palette target (not on this build's class path): which kind of
 * colour a swatch is picked for.
 */
public final class PaletteTarget {

    public static final PaletteTarget DEFAULT = new PaletteTarget();
}
