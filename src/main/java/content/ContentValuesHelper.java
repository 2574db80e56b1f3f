package content;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import core.AppContext;

/**
 * Builds the key/value rows the preferences provider takes and writes them through the app's
 * content resolver.
 */
public final class ContentValuesHelper {
    private ContentValuesHelper() {
    }

    public static ContentValues withKey(String keyColumn, String key) {
        ContentValues values = new ContentValues();
        values.put(keyColumn, key);
        return values;
    }

    public static ContentValues withKeyAndValue(String keyColumn, String key, String valueColumn, String value) {
        ContentValues values = withKey(keyColumn, key);
        values.put(valueColumn, value);
        return values;
    }

    /** Puts the value in and gives the resolver to write the row with. */
    public static ContentResolver putAndResolve(boolean value, ContentValues values, String valueColumn) {
        values.put(valueColumn, Boolean.valueOf(value));
        return AppContext.getContext().getContentResolver();
    }

    public static int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        return AppContext.getContext().getContentResolver().update(uri, values, where, selectionArgs);
    }
}
