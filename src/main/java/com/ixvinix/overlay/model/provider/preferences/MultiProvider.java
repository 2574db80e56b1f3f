/*
 * Reads and writes one preference per call, addressed by a URI whose path segments are a numeric
 * type code, a key and a default. typeOf, keyOf and defaultOf split the URI. convert turns the
 * stored value, or the default text, into the form that type reads. query puts that result in a
 * one-row cursor, and store hands it to the matching SharedPreferences.Editor put call. store and
 * delete save with apply and then notify observers of the exact URI they were given.
 */
package com.ixvinix.overlay.model.provider.preferences;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;

/**
 * Serves the app's preferences to every process through URIs that PrefsUri builds:
 * content://AUTHORITY/type/key/default. Values live in the same SharedPreferences file that
 * Prefs.preferences reads. A query answers one row (key, value), with the URI's default when
 * nothing is stored; booleans read as 1 or 0. update and insert store the ContentValues' "value"
 * under its "key" (or the URI's key) as the URI's type; a null value removes the key.
 */
public class MultiProvider extends ContentProvider {
    public static final String AUTHORITY = "com.ixvinix.overlay.preferences";
    public static final String PREFERENCES_NAME = "com.ixvinix.overlay_preferences";

    /**
     * These are the codes the URI's first path segment carries. Any other number takes the string
     * branches of convert and store.
     */
    public static final int TYPE_STRING = 1;
    public static final int TYPE_INT = 2;
    public static final int TYPE_LONG = 3;
    public static final int TYPE_BOOLEAN = 4;
    public static final int TYPE_FLOAT = 5;

    // Read by callers only to make sure the provider class is loaded.
    public static int version = 1;
    public static int code = TYPE_INT;
    public static int matchCode = TYPE_STRING;
    public static int typeCode = TYPE_BOOLEAN;
    public static int itemType = TYPE_BOOLEAN;
    public static int uriMatchCode = TYPE_STRING;
    public static int PROFILE_TYPE = TYPE_INT;
    public static int defaultValue = 0;

    /**
     * Stays null until getPreferences first needs it. onCreate leaves it unset because the file is
     * opened lazily.
     */
    public SharedPreferences preferences;

    @Override
    public boolean onCreate() {
        return true;
    }

    public final SharedPreferences getPreferences() {
        // The file is opened on the first call and the same instance is reused after that.
        if (preferences == null) {
            // 0 is Context.MODE_PRIVATE.
            preferences = getContext().getSharedPreferences(PREFERENCES_NAME, 0);
        }
        return preferences;
    }

    public static int typeOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        try {
            return Integer.parseInt(segments.get(0));
        } catch (RuntimeException e) {
            return TYPE_STRING;
        }
    }

    public static String keyOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // With fewer than two segments there is no key, so query returns null and delete returns
        // 0.
        return segments.size() > 1 ? segments.get(1) : null;
    }

    public static String defaultOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // A URI with only a type and a key has no default, so a missing stored value converts to
        // null.
        return segments.size() > 2 ? segments.get(2) : null;
    }

    /** The stored or default value in the form the type reads: String, Integer, Long or Float. */
    public static Object convert(int type, Object value) {
        // The literal text "null" counts as no value. A default segment of "null" therefore gives
        // a null cell, and storing it removes the key.
        if (value == null || "null".equals(value)) {
            return null;
        }
        String text = String.valueOf(value);
        try {
            switch (type) {
                case TYPE_INT:
                    // Numbers narrow through intValue, so a stored long such as 5000000000 wraps
                    // to 705032704. Text goes through parseDouble and is then truncated, so "3.7"
                    // becomes 3.
                    return value instanceof Number ? ((Number) value).intValue()
                            : value instanceof Boolean ? ((Boolean) value ? 1 : 0) : (int) Double.parseDouble(text);
                case TYPE_LONG:
                    return value instanceof Number ? ((Number) value).longValue() : (long) Double.parseDouble(text);
                case TYPE_FLOAT:
                    return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(text);
                // Booleans come back as Integer 1 or 0 so the cursor holds a number. "TRUE" and
                // "1" give 1, while "yes" gives 0.
                case TYPE_BOOLEAN:
                    if (value instanceof Boolean) {
                        return (Boolean) value ? 1 : 0;
                    }
                    if (value instanceof Number) {
                        return ((Number) value).intValue() != 0 ? 1 : 0;
                    }
                    return "true".equalsIgnoreCase(text) || "1".equals(text) ? 1 : 0;
                // TYPE_STRING and unknown codes return the value's text, so a stored Integer 5
                // read as a string gives "5".
                default:
                    return text;
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String key = keyOf(uri);
        if (key == null) {
            return null;
        }
        int type = typeOf(uri);
        // getAll returns the stored object in its own class, whatever type the URI names. convert
        // reconciles the two, so a stored true read as TYPE_INT gives 1.
        Object stored = getPreferences().getAll().get(key);
        Object value = convert(type, stored != null ? stored : defaultOf(uri));
        MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"}, 1);
        cursor.addRow(new Object[] {key, value});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    public final int store(Uri uri, ContentValues values) {
        // A "key" entry in the ContentValues overrides the key in the URI.
        String key = values != null && values.containsKey("key") ? values.getAsString("key") : keyOf(uri);
        if (key == null) {
            return 0;
        }
        int type = typeOf(uri);
        Object raw = values != null ? values.get("value") : null;
        Object value = convert(type, raw);
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else {
            switch (type) {
                case TYPE_INT:
                    // Each cast matches what convert returns for that type: Integer, Long, Float,
                    // Integer 1 or 0 for booleans, and String otherwise.
                    editor.putInt(key, (Integer) value);
                    break;
                case TYPE_LONG:
                    editor.putLong(key, (Long) value);
                    break;
                case TYPE_FLOAT:
                    editor.putFloat(key, (Float) value);
                    break;
                case TYPE_BOOLEAN:
                    editor.putBoolean(key, ((Integer) value) == 1);
                    break;
                default:
                    editor.putString(key, (String) value);
                    break;
            }
        }
        editor.apply();
        // apply updates memory at once, so an observer that queries on this notification already
        // sees the new value.
        getContext().getContentResolver().notifyChange(uri, null);
        // Reports 1 even when it removed a key that was never stored.
        return 1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        store(uri, values);
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return store(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String key = keyOf(uri);
        // An absent key returns 0 and sends no change notification.
        if (key == null || !getPreferences().contains(key)) {
            return 0;
        }
        getPreferences().edit().remove(key).apply();
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }
}
