package styles;

import java.util.ArrayList;
import java.util.List;

/**
 * A text style made of the named styles it inherits, in the order they were added; a missing one
 * (null) is skipped.
 */
public final class StyleSet {
    public final List<StyleSet> inherited = new ArrayList<>();

    public StyleSet add(StyleSet style) {
        if (style != null && style != this) {
            inherited.add(style);
        }
        return this;
    }
}
