package core;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.activity.shortcut.ShortcutLaunchActivity;

import java.util.Collections;

import app.overlay.model.OverlayAppSettings;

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

    /**
     * Puts the profile's shortcut ("app_shortcut_" and its id) in the launcher's dynamic
     * shortcuts, so a long press on the app icon launches it. With add false, only a shortcut
     * already there is refreshed (a renamed profile, say).
     */
    public static void createDynamicShortcut(OverlayAppSettings profile, boolean add) {
        Context context = getContext();
        Intent intent = new Intent(context, ShortcutLaunchActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The launch activity reads the id of these shortcuts as a String.
        intent.putExtra("com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ID", String.valueOf(profile.id));
        intent.putExtra("com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ACTION", 2);
        String label = profile.title == null || profile.title.isEmpty() ? String.valueOf(profile.id) : profile.title;
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "app_shortcut_" + profile.id)
                .setShortLabel(label)
                .setIntent(intent)
                .build();
        if (add) {
            ShortcutManagerCompat.pushDynamicShortcut(context, shortcut);
        } else {
            ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(shortcut));
        }
    }

    public static void refreshProfile(OverlayAppSettings profile, boolean add) {
        createDynamicShortcut(profile, add);
    }

    public static void updateLauncherShortcut(OverlayAppSettings profile, boolean add) {
        createDynamicShortcut(profile, add);
    }
}
