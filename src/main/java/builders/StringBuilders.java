package builders;

/**
 * The end of a string template built in a StringBuilder under the name these callers use: see
 * text.TextFormatter.
 */
public class StringBuilders extends text.TextFormatter {

    protected StringBuilders() {
    }
}
