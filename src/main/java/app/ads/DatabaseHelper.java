package app.ads;

import android.content.Context;

/**
 * Locates the overlays database file for export and import; building one records its path in
 * DATABASE_PATH.
 */
public final class DatabaseHelper {
    public static String DATABASE_PATH;

    public final String tag = "DatabaseHelper";

    public DatabaseHelper(Context context) {
        DATABASE_PATH = context.getDatabasePath("overlays.db").getPath();
    }
}
