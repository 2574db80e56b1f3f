package app.text;

/**
 * The string helpers of compiled Kotlin code (string templates) under the name these callers use: see
 * strings.StringFormatter.
 */
public final class Strings extends strings.StringFormatter {

    private Strings() {
    }
}
