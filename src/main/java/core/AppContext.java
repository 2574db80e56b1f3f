package core;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ixvinix.overlay.OverlaysApp;

/**
 * Hands out the application, which OverlaysApp sets in attachBaseContext, under the names its
 * callers use, and the few small helpers they reach through it.
 */
public final class AppContext {

    private AppContext() {
    }

    public static OverlaysApp get() {
        return OverlaysApp.instance;
    }

    public static OverlaysApp getContext() {
        return OverlaysApp.instance;
    }

    public static OverlaysApp getAppContext() {
        return OverlaysApp.instance;
    }

    public static OverlaysApp getInstance() {
        return OverlaysApp.instance;
    }

    public static OverlaysApp getApp() {
        return OverlaysApp.instance;
    }

    public static OverlaysApp getApplication() {
        return OverlaysApp.instance;
    }

    /** 0 when the permission is granted, -1 otherwise. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** Stores a flag in the app's preferences, the file Prefs reads. */
    public static void setPreference(String key, boolean value) {
        getContext().getSharedPreferences("com.ixvinix.overlay_preferences", 0).edit().putBoolean(key, value).apply();
    }
}
