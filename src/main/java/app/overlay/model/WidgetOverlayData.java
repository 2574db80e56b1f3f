package app.overlay.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import app.overlay.database.OverlayDatabase;

/**
 * Reads and clears the blacklist table, and is the common base of the app's executor holders
 * (MainThreadExecutor, HandlerCompat), which pass their kind.
 */
public class WidgetOverlayData {
    public static final String SEPARATOR = "<<<@>>>";

    public final int kind;

    public WidgetOverlayData(int kind) {
        this.kind = kind;
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** True when the blacklist table holds any row. */
    public static boolean hasBlacklistEntries() {
        Cursor cursor = OverlayDatabase.database.query("blacklist", null, null, null, null, null, "id ASC");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * The blacklist entries of one profile, or of every profile for -1, oldest first, each with its
     * profile's id as its id, which the blacklist check sends.
     */
    public static ArrayList<AppEntry> loadEntries(int profileId) {
        return load(profileId, "profile_id");
    }

    /** As loadEntries, each with its row's id, by which the blacklist dialog deletes it. */
    public static ArrayList<AppEntry> loadBlacklist(int profileId) {
        return load(profileId, "id");
    }

    private static ArrayList<AppEntry> load(int profileId, String idColumn) {
        ArrayList<AppEntry> entries = new ArrayList<>();
        Cursor cursor = profileId == -1
                ? OverlayDatabase.database.query("blacklist", null, null, null, null, null, "id ASC")
                : OverlayDatabase.database.query("blacklist", null, "profile_id = ?",
                        new String[] {String.valueOf(profileId)}, null, null, "id ASC");
        if (cursor == null) {
            return entries;
        }
        try {
            while (cursor.moveToNext()) {
                String stored = cursor.getString(cursor.getColumnIndexOrThrow("application_package"));
                String packageName = stored;
                String title = null;
                if (stored != null) {
                    int split = stored.indexOf(SEPARATOR);
                    if (split >= 0) {
                        packageName = stored.substring(0, split);
                        title = stored.substring(split + SEPARATOR.length());
                    }
                }
                entries.add(new AppEntry(
                        cursor.getInt(cursor.getColumnIndexOrThrow(idColumn)),
                        cursor.getInt(cursor.getColumnIndexOrThrow("profile_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("profile_name")),
                        packageName, title));
            }
        } finally {
            cursor.close();
        }
        return entries;
    }

    /** Deletes the blacklist entries of the given profile ids. */
    public static void removeBlacklists(Collection profileIds) {
        for (Object id : profileIds) {
            OverlayDatabase.database.delete("blacklist", "profile_id = ?", new String[] {String.valueOf(id)});
        }
    }

    public static void deleteForProfiles(Collection profileIds) {
        removeBlacklists(profileIds);
    }
}
