package app.shortcut;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import app.settings.SettingsValue;

/**
 * An app's shortcut-creating activity (ACTION_CREATE_SHORTCUT). Picking it opens the activity,
 * and the shortcut it makes comes back to the fragment as result 146.
 */
public final class ShortcutItem implements SettingsValue {
    public static final int REQUEST_SHORTCUT = 146;

    public final ComponentName component;
    public final String label;

    public ShortcutItem(ActivityInfo activityInfo, PackageManager packageManager) {
        this.component = new ComponentName(activityInfo.packageName, activityInfo.name);
        this.label = String.valueOf(activityInfo.loadLabel(packageManager));
    }

    @Override
    public final void onClick(Fragment fragment) {
        execute(fragment);
    }

    @Override
    public final void execute(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        intent.setComponent(component);
        fragment.startActivityForResult(intent, REQUEST_SHORTCUT);
    }
}
