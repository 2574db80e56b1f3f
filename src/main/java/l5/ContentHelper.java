package l5;

/**
 * The preferences provider's update (and the content helpers with it) under the name these callers use: see
 * strings.StringFormatter.
 */
public final class ContentHelper extends strings.StringFormatter {

    private ContentHelper() {
    }
}
