package text;

import kotlin.text.StringsKt;

/**
 * String helpers of compiled Kotlin code (string templates, isBlank, trim, replace) under the name these
 * callers use.
 */
public class StringUtils extends TextFormatter {

    protected StringUtils() {
    }

    /** prefix + value + suffix. */
    public static String wrapInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** text + first + separator + second. */
    public static String concat(int first, int second, String text, String separator) {
        return text + first + separator + second;
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String trim(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
