package media;

import com.google.android.exoplayer2.util.Assertions;

/**
 * ExoPlayer's argument checks.
 */
public final class ArgChecks {

    private ArgChecks() {
    }

    /** Throws IllegalArgumentException when expression is false. */
    public static void require(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
