package debug;

import android.util.Log;

/**
 * The ads code's debug log of a configuration it could not parse, at the given priority.
 */
public final class CharSequences {
    private static final String TAG = "Ads";

    private CharSequences() {
    }

    public static void log(int priority) {
        if (Log.isLoggable(TAG, priority)) {
            Log.println(priority, TAG, "Could not parse the JSON configuration.");
        }
    }
}
