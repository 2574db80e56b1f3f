package common;

import app.util.AppUtils;

/**
 * The log tag of an object, the simple name of its class (see app/util/AppUtils.kt), under the name these
 * callers use.
 */
public final class Tags {

    private Tags() {
    }

    public static String tagOf(Object owner) {
        return AppUtils.getClassSimpleName(owner);
    }
}
