package files;

import android.content.Context;

import java.io.File;

/**
 * The app's files directory, where crash-report settings are kept.
 */
public final class FileStore {
    public final Object filesDir;

    public FileStore(Context context) {
        this.filesDir = new File(context.getFilesDir(), ".com.google.firebase.crashlytics.files.v2");
    }
}
