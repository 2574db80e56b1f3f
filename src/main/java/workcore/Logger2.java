package workcore;

import androidx.work.Logger;

/**
 * WorkManager's log tags.
 */
public final class Logger2 {
    private Logger2() {
    }

    /** The tag WorkManager logs the named class under. */
    public static String tag(String name) {
        return Logger.tagWithPrefix(name);
    }
}
