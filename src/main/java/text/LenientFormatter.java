package text;

/**
 * Guava's lenientFormat under the name these callers use: see format.LenientFormatter.
 */
public final class LenientFormatter extends format.LenientFormatter {

    private LenientFormatter() {
    }
}
