package palette;

import androidx.palette.graphics.Palette;
import java.util.HashMap;
import java.util.Map;

/** A generated androidx.palette Palette, as the map of target to swatch that the player controls read. */
public final class ColorPalette {

    public final Map<PaletteTarget, ColorSwatch> swatches = new HashMap<>();

    public ColorPalette(Palette palette) {
        Palette.Swatch vibrant = palette.getSwatchForTarget(PaletteTarget.DEFAULT.target);
        if (vibrant != null) {
            swatches.put(PaletteTarget.DEFAULT, new ColorSwatch(vibrant));
        }
    }
}
