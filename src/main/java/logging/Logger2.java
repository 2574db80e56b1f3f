package logging;

/**
 * Log tags of the background-work code: each class's tag carries the "WM-" prefix.
 */
public final class Logger2 {
    private static final int MAX_TAG_LENGTH = 23;

    private Logger2() {
    }

    /** The tag for a class name, cut to the length Android log tags allow. */
    public static String setTag(String name) {
        String tag = "WM-" + name;
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }
}
