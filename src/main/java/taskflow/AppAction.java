package taskflow;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import app.overlay.model.OverlayAppSettings;
import app.settings.SettingsValue;
import app.shortcut.ShortcutItem;

/**
 * A shortcut-creating activity listed in the sidebar: picking it opens the activity, and the
 * shortcut comes back to the fragment (see ShortcutItem, which does the work).
 */
public final class AppAction implements SettingsValue {
    private final ShortcutItem item;

    public AppAction(ActivityInfo activityInfo, PackageManager packageManager) {
        this.item = new ShortcutItem(activityInfo, packageManager);
    }

    @Override
    public void onClick(Fragment fragment) {
        item.onClick(fragment);
    }

    @Override
    public void execute(Fragment fragment) {
        item.execute(fragment);
    }

    /** A profile handed in needs no step of its own: the shortcut is made when the item is picked. */
    public void handleApp(OverlayAppSettings app) {
    }
}
