package imaging;

import android.graphics.Bitmap;
import androidx.palette.graphics.Palette;
import java.util.ArrayList;
import palette.ColorPalette;

/** androidx.palette's Palette.Builder for a bitmap; generate applies the filters in filters (none: every colour counts). */
public final class PaletteBuilder {

    public final Palette.Builder builder;
    public final ArrayList<Palette.Filter> filters = new ArrayList<>();

    public PaletteBuilder(Bitmap bitmap) {
        builder = new Palette.Builder(bitmap);
    }

    public ColorPalette generate() {
        builder.clearFilters();
        for (Palette.Filter filter : filters) {
            builder.addFilter(filter);
        }
        return new ColorPalette(builder.generate());
    }
}
