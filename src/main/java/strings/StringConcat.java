package strings;

/**
 * A string template of compiled code, prefix + value + suffix, under the name these callers use.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
