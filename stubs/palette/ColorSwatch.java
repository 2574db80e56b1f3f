package palette;

/**
 * Stands in for androidx.palette's Palette.Swatch (not on this build's class path): a colour with
 * the text colours that read on it. ColorPalette never holds one, so none is made.
 */
public final class ColorSwatch {

    public int color;
    public int primaryColor;
    public int secondaryColor;

    /** Works out primaryColor and secondaryColor for text shown on color. */
    public void computeColors() {
    }
}
