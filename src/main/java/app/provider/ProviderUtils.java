package app.provider;

import android.content.ContentValues;
import android.net.Uri;

/**
 * The preferences provider's content helpers under the name these callers use: see
 * strings.StringFormatter.
 */
public final class ProviderUtils {

    private ProviderUtils() {
    }

    public static ContentValues contentValuesOf(String key, Object value, String key2, Object value2) {
        return strings.StringFormatter.contentValuesOf(key, value, key2, value2);
    }

    public static int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        return strings.StringFormatter.update(uri, values, where, whereArgs);
    }
}
