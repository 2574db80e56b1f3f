package common;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream of the crash reporter's files, logging instead of throwing when closing fails.
 */
public final class Closing {

    private Closing() {
    }

    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
