package logging;

import android.util.Log;

import java.util.Locale;

/**
 * Writes Play Core messages to the "PlayCore" log tag, each led by the prefix of its service.
 */
public final class PlayCoreLogger {
    public final String prefix;

    public PlayCoreLogger(String service) {
        this.prefix = "[" + service + "] ";
    }

    public static String format(String prefix, String message, Object[] args) {
        String text = args.length > 0 ? String.format(Locale.US, message, args) : message;
        return prefix + text;
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(prefix, message, args));
        }
    }
}
