package engine;

/**
 * Joins parts into one string, in order; a null part reads "null".
 */
public final class TextJoin {

    private TextJoin() {
    }

    public static String join3(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third).toString();
    }

    public static String join4(Object first, Object second, Object third, Object fourth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).toString();
    }
}
