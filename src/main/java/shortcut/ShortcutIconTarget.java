/*
 * Takes a loaded bitmap for a shortcut, sets it as the activity's icon wrapped in a
 * BitmapDrawable, and then asks the activity to create the shortcut from the stored name, position
 * and ID. All fields are fixed at construction.
 */
package shortcut;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ixvinix.overlay.activity.shortcut.ShortcutCreateLauncherActivity;
import com.bumptech.glide.f_2;

import lf.g_2;

public final class ShortcutIconTarget extends f_2 {

    public final int position;
    public final String shortcutId;
    public final String shortcutName;

    public final ShortcutCreateLauncherActivity activity;

    public ShortcutIconTarget(ShortcutCreateLauncherActivity activity, int position, String shortcutName, String shortcutId) {
        this.activity = activity;
        this.position = position;
        this.shortcutName = shortcutName;
        this.shortcutId = shortcutId;
    }

    @Override
    public final void X(Bitmap bitmap) {
        ShortcutCreateLauncherActivity shortcutCreateLauncherActivity = activity;
        // The drawable uses the activity's resources, and the icon is set on the activity before
        // createShortcut is called.
        shortcutCreateLauncherActivity.setIcon(new BitmapDrawable(shortcutCreateLauncherActivity.getResources(), bitmap));
        String id = shortcutId;
        // The ID is passed to g_2.b before it reaches createShortcut.
        g_2.b(id);
        shortcutCreateLauncherActivity.createShortcut(shortcutName, position, id);
    }
}
