package content;

/**
 * The string and content helpers of compiled Kotlin code under the name these callers use: see
 * strings.StringFormatter.
 */
public final class StringFormatter extends strings.StringFormatter {

    private StringFormatter() {
    }
}
