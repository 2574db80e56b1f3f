package app.mediautil;

import com.google.android.exoplayer2.util.Assertions;

/**
 * ExoPlayer's argument checks.
 */
public final class Checks {

    private Checks() {
    }

    /** Throws IllegalArgumentException when expression is false. */
    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
