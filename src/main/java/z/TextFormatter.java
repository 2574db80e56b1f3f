package z;

/**
 * The end of a string template built in a StringBuilder under the name these callers use: see
 * text.TextFormatter.
 */
public final class TextFormatter extends text.TextFormatter {

    private TextFormatter() {
    }
}
