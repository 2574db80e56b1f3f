package regex;

import kotlin.text.StringsKt;

/**
 * Kotlin's lastIndex of a CharSequence under the name these callers use.
 */
public final class CharSequences {

    private CharSequences() {
    }

    public static int lastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }
}
