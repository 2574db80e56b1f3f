package common;

import androidx.core.math.MathUtils;

/**
 * androidx.core's MathUtils.clamp under the name these callers use.
 */
public final class Ranges {

    private Ranges() {
    }

    public static int clamp(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}
