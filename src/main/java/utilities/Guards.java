package utilities;

import com.bumptech.glide.util.Preconditions;

/**
 * Glide's Preconditions.checkNotNull with a message under the name these callers use.
 */
public final class Guards {

    private Guards() {
    }

    public static <T> T notNull(String message, T value) {
        return Preconditions.checkNotNull(value, message);
    }
}
