/*
 * Picks an icon for a new shortcut when a dialog item is clicked, preferring the icon stored in
 * the settings, then the icon of the configured app package, then the default app icon, and passes
 * the clicked index on with the profile and label.
 */
package shortcut

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils

import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.shortcut.ShortcutCreateLauncherActivity

import app.overlay.model.OverlayAppSettings
import app.icons.AppIconLoader
import compat.ContextDrawables

class ShortcutIconClickListener(private val settings: OverlayAppSettings, private val activity: ShortcutCreateLauncherActivity, private val profileId: String, private val label: String?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when {
            // The stored icon must be a BitmapDrawable and label must be non-null, or the cast or
            // !! throws.
            settings.icon != null -> {
                activity.icon = settings.icon as BitmapDrawable
                activity.createShortcut(profileId, which, label!!)
            }
            // No shortcut is created directly here; ShortcutIconTarget receives the same index,
            // profile and label.
            !TextUtils.isEmpty(settings.appPackage) -> AppIconLoader.loadIcon(activity, settings.appPackage,
                    ShortcutIconTarget(activity, which, profileId, label))
            else -> {
                activity.icon = ContextDrawables.getDrawable(activity, R.drawable.app_icon) as BitmapDrawable
                activity.createShortcut(profileId, which, label!!)
            }
        }
    }
}
