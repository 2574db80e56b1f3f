package prefs;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.ixvinix.overlay.OverlaysApp;

/**
 * The application's default shared preferences, once the application exists.
 */
public final class PrefsHolder {
    public static final SharedPreferences preferences = OverlaysApp.instance == null ? null
            : PreferenceManager.getDefaultSharedPreferences(OverlaysApp.instance);

    private PrefsHolder() {
    }
}
