package strings;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's split on strings under the name these callers use.
 */
public final class StringSplitter {

    private StringSplitter() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
