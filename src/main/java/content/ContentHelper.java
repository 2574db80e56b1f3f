package content;

import android.content.ContentValues;
import android.net.Uri;

import core.AppContext;

/**
 * Writes a row through the app's content resolver (the preferences provider).
 */
public final class ContentHelper {
    private ContentHelper() {
    }

    public static int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        return AppContext.getContext().getContentResolver().update(uri, values, where, selectionArgs);
    }
}
