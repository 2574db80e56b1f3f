package m8;

import com.google.android.exoplayer2.util.Util;

/**
 * ExoPlayer's Util under the short names these callers use: a is SDK_INT, b is binarySearchCeil.
 */
public final class u_2 {
    public static final int a = Util.SDK_INT;

    private u_2() {
    }

    /** The index of the first element above value (or equal, when inclusive); may be the array's length. */
    public static int b(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }
}
