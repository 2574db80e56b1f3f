package palette;

import androidx.palette.graphics.Palette;

/** A swatch of androidx.palette's Palette: its colour, and the title and body text colours that read on it. */
public final class ColorSwatch {

    public final Palette.Swatch swatch;
    public int color;
    public int primaryColor;
    public int secondaryColor;

    public ColorSwatch(Palette.Swatch swatch) {
        this.swatch = swatch;
        this.color = swatch.getRgb();
    }

    /** Works out the text colours for this swatch. */
    public void computeColors() {
        primaryColor = swatch.getTitleTextColor();
        secondaryColor = swatch.getBodyTextColor();
    }

    @Override
    public String toString() {
        return swatch.toString();
    }
}
