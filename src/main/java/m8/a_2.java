package m8;

import com.google.android.exoplayer2.util.Assertions;

/**
 * ExoPlayer's Assertions under their short names.
 */
public final class a_2 {

    private a_2() {
    }

    /** Throws IllegalStateException when the expression is false. */
    public static void h(boolean expression) {
        Assertions.checkState(expression);
    }
}
