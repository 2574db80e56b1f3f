package ranges;

import kotlin.ranges.RangesKt;

/**
 * Kotlin's coerceIn(0, max) under the name these callers use.
 */
public final class RegexIndexUtils {

    private RegexIndexUtils() {
    }

    public static int coerceInRange(int value, int max) {
        return RangesKt.coerceIn(value, 0, max);
    }
}
