package utilities;

import com.bumptech.glide.util.Util;

/**
 * Glide's check of a target size (both above 0, or SIZE_ORIGINAL) under the name these callers use.
 */
public final class Dimensions {

    private Dimensions() {
    }

    public static boolean isValid(int width, int height) {
        return Util.isValidDimensions(width, height);
    }
}
