package palette;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for androidx.palette's Palette (not on this build's class path): the swatch picked
 * for each target; this one holds none.
 */
public final class ColorPalette {

    public final Map<PaletteTarget, ColorSwatch> swatches = new HashMap<>();
}
