package strings;

/**
 * String templates of compiled code under the name these callers use: the parts joined in a builder of the
 * given capacity, or the end of a template built in a StringBuilder (see text.TextFormatter).
 */
public final class StringUtils extends text.TextFormatter {

    private StringUtils() {
    }

    public static String concat(int capacity, String... parts) {
        StringBuilder builder = new StringBuilder(capacity);
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
