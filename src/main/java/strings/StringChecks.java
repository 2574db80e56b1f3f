package strings;

import kotlin.text.StringsKt;

/**
 * Kotlin's isNullOrBlank under the name these callers use.
 */
public final class StringChecks {

    private StringChecks() {
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
