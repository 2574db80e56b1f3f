package holder;

import android.content.Context;

/**
 * Holds the profile whose minimizer the preferences screen is editing, when the screen that
 * opened it handed one over; null otherwise, and the profile is then read from the database.
 */
public final class ActivityOverlayHolder {
    private static ActivityOverlayHolder instance;

    public Object overlay;

    private ActivityOverlayHolder() {
    }

    public static synchronized ActivityOverlayHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityOverlayHolder();
        }
        return instance;
    }
}
