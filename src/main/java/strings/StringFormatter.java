package strings;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import core.AppContext;

/**
 * The small string and content helpers that compiled Kotlin code calls (string templates, getString with its
 * null check, contentValuesOf and the preferences provider's update). The same helpers under other class
 * names extend this class.
 */
public class StringFormatter {

    protected StringFormatter() {
    }

    /** The parts one after another, as a string template joins them. */
    public static String concat(Object... parts) {
        return builder(parts).toString();
    }

    public static String format(Object... parts) {
        return concat(parts);
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String append(Object... parts) {
        return concat(parts);
    }

    public static String joinInt(String prefix, int value) {
        return prefix + value;
    }

    /** A builder that holds the parts, for the caller to go on appending. */
    public static StringBuilder builder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /** The application's string resource. */
    public static String getString(int id) {
        return AppContext.get().getString(id);
    }

    /** The application's string resource, checked not null as the expression named. */
    public static String getString(int id, String expression) {
        String value = AppContext.get().getString(id);
        runtime.Intrinsics.checkNotNullExpressionValue(expression, value);
        return value;
    }

    public static String getStringChecked(int id, String expression) {
        return getString(id, expression);
    }

    /** The null check of an enum parameter held as its ordinal plus one, where 0 stands for null. */
    public static void validateMode(int value, String name) {
        if (value == 0) {
            runtime.Intrinsics.checkNotNullParameter(name, null);
        }
    }

    public static void requireValid(int value, String name) {
        validateMode(value, name);
    }

    /** Updates the rows of the app's own content provider through the application's resolver. */
    public static int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        return AppContext.get().getContentResolver().update(uri, values, where, whereArgs);
    }

    public static int updateValues(Uri uri, ContentValues values, String where, String[] whereArgs) {
        return update(uri, values, where, whereArgs);
    }

    /** contentValuesOf(key to value). */
    public static ContentValues valuesOf(String key, Object value) {
        ContentValues values = new ContentValues();
        put(values, key, value);
        return values;
    }

    public static ContentValues contentValues(String key, Object value) {
        return valuesOf(key, value);
    }

    public static ContentValues valuesFor(String key, Object value) {
        return valuesOf(key, value);
    }

    public static ContentValues contentValuesOf(String key, Object value) {
        return valuesOf(key, value);
    }

    /** contentValuesOf(key to value, key2 to value2). */
    public static ContentValues valuesOfPairs(String key, Object value, String key2, Object value2) {
        ContentValues values = valuesOf(key, value);
        put(values, key2, value2);
        return values;
    }

    public static ContentValues contentValuesOf(String key, Object value, String key2, Object value2) {
        return valuesOfPairs(key, value, key2, value2);
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof Short) {
            values.put(key, (Short) value);
        } else if (value instanceof Byte) {
            values.put(key, (Byte) value);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else {
            throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
        }
    }

    /**
     * Puts the source under key into the dialog's arguments and returns the host's activity's fragment manager,
     * checked not null as the expression named, to show the dialog with.
     */
    public static FragmentManager getFragmentManagerWithSource(String key, String source, Fragment dialog, Fragment host, String expression) {
        Bundle arguments = new Bundle();
        arguments.putString(key, source);
        dialog.setArguments(arguments);
        FragmentManager manager = host.requireActivity().getSupportFragmentManager();
        runtime.Intrinsics.checkNotNullExpressionValue(expression, manager);
        return manager;
    }
}
