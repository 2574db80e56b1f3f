package app.text;

/**
 * The end of a string template built in a StringBuilder under the name these callers use: see
 * text.TextFormatter.
 */
public class TextFormatter extends text.TextFormatter {

    protected TextFormatter() {
    }
}
