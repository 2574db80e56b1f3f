package com.bumptech.glide;

import android.database.Cursor;
import android.net.Uri;

import ui.layout.ViewOptions;

/**
 * The short names callers use for the preference URI builder, the cursor column lookup and the
 * indicator item coordinate.
 */
public abstract class d_2 {

    /** The preference URI for key; see PrefsUri.buildUri. */
    public static Uri e(int type, Object defaultValue, String key) {
        return PrefsUri.buildUri(type, defaultValue, key);
    }

    public static Uri buildUri(int type, Object defaultValue, String key) {
        return PrefsUri.buildUri(type, defaultValue, key);
    }

    /**
     * The index of column name; a name the cursor reports quoted in backticks is found too.
     */
    public static int j(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index < 0) {
            index = cursor.getColumnIndex("`" + name + "`");
        }
        if (index < 0) {
            return cursor.getColumnIndexOrThrow(name);
        }
        return index;
    }

    /**
     * The centre coordinate of the item at position along the options' row: the start padding,
     * then one item size plus the end margin for every item before it, then half an item.
     */
    public static int k(ViewOptions options, int position) {
        int step = options.minSize + options.marginEnd;
        return options.paddingStart + options.marginStart + position * step + options.minSize / 2;
    }
}
