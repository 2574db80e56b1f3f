package fonts;

import android.graphics.Typeface;

/**
 * Told of a loaded typeface, to apply it.
 */
public interface FontApplier {

    void apply(Typeface typeface);
}
