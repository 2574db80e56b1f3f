package format;

import com.google.common.base.Strings;

/**
 * Guava's lenientFormat (each %s takes the next argument) under the names these callers use.
 */
public class LenientFormatter {

    protected LenientFormatter() {
    }

    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    public static String formatLenient(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
