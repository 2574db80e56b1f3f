package imaging;

import android.graphics.Bitmap;

import java.util.ArrayList;

import palette.ColorPalette;

/**
 * Stands in for androidx.palette's Palette.Builder, which is not on this build's class path:
 * generate() finds no swatch, so callers fall back to their default colours.
 */
public final class PaletteBuilder {

    public final Bitmap bitmap;
    /** The filters that drop colours before the swatches are picked. */
    public final ArrayList filters = new ArrayList();

    public PaletteBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ColorPalette generate() {
        return new ColorPalette();
    }
}
