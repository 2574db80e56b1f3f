package rf;

import kotlin.text.StringsKt;

/**
 * Kotlin's contains on strings under the short name these callers use.
 */
public final class k_2 {

    private k_2() {
    }

    /** Whether other occurs in text, case counting. */
    public static boolean v(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
