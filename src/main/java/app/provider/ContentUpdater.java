package app.provider;

/**
 * The preferences provider's update (and the content helpers with it) under the name these callers use: see
 * strings.StringFormatter.
 */
public final class ContentUpdater extends strings.StringFormatter {

    private ContentUpdater() {
    }
}
