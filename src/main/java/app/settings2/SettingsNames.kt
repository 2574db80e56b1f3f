package app.settings2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppLauncher
import app.ads.BindingHolder
import app.overlay.database.OverlayDatabase
import app.overlay.database.ProfileDao
import app.overlay.model.OverlayAppSettings
import app.overlay.model.OverlayConfig
import com.bumptech.glide.DeviceUtils
import com.google.android.gms.internal.ads.e00
import core.AppContext
import v4.ShortcutInfo
import java.util.WeakHashMap

// The names the settings screens' Kotlin code uses for members held under other names.

/** Pro check for a fragment's activity, which is null once the fragment is detached (no pro then). */
internal fun DeviceUtils.Companion.isPro(context: Context?): Boolean = context != null && isPro(context)

/** The apps tab's list. */
internal val e00.recyclerView: RecyclerView
    get() = k as RecyclerView

/** The sidebar tab's list (root and content are both the RecyclerView). */
internal val BindingHolder.recyclerView: RecyclerView
    get() = content as RecyclerView

/** The sidebar editor that the tab's rows report to. */
internal val EditSidebarTabFragment.listener: EditSidebarFragment
    get() = tabAdapter

/** The app's package. */
internal val OverlayAppSettings.packageName: String?
    get() = appPackage

/** The app's name as the list shows it. */
internal val OverlayAppSettings.applicationName: String?
    get() = title

/** Whether the app is switched on. */
internal var OverlayAppSettings.isEnabled: Boolean
    get() = isOn
    set(value) {
        isOn = value
    }

private val overlayCounts = WeakHashMap<OverlayAppSettings, Int>()

/** The number of overlays the app holds, as last read from the database. */
internal var OverlayAppSettings.overlays: Int
    get() = synchronized(overlayCounts) { overlayCounts[this] ?: 0 }
    set(value) {
        synchronized(overlayCounts) { overlayCounts[this] = value }
    }

/** The overlay apps of the apps tab (type 4 profiles), in their saved order. */
@Suppress("UNCHECKED_CAST")
internal fun AppsTabFragment.getInstalledPackages(): ArrayList<OverlayAppSettings> =
    ProfileDao.getProfiles(4) as ArrayList<OverlayAppSettings>

/** The database reads of the apps tab. */
internal val AppsTabFragment.databaseHelper: AppsTabDatabase
    get() = AppsTabDatabase

internal object AppsTabDatabase {

    /** How many overlays the profiles of the package hold. */
    fun getOverlayCountForApp(packageName: String?): Int {
        if (packageName == null) return 0
        OverlayDatabase.database.rawQuery(
            "SELECT COUNT(*) FROM overlays WHERE profile_id IN (SELECT id FROM profiles WHERE application_package = ?)",
            arrayOf(packageName)
        ).use { cursor -> return if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
    }

    /** Whether a profile of the package is switched on. */
    fun isPackageEnabled(packageName: String?): Boolean {
        if (packageName == null) return false
        OverlayDatabase.database.rawQuery(
            "SELECT COUNT(*) FROM profiles WHERE application_package = ? AND on_off = 1",
            arrayOf(packageName)
        ).use { cursor -> return cursor.moveToFirst() && cursor.getInt(0) > 0 }
    }
}

/** The profiles that can go into the sidebar. */
@Suppress("UNCHECKED_CAST")
internal fun EditSidebarTabFragment.getPrimaryApps(): ArrayList<Any> =
    ProfileDao.getSidebarProfiles() as ArrayList<Any>

/** The launcher apps; null when the package manager could not list them. */
@Suppress("UNCHECKED_CAST")
internal fun EditSidebarTabFragment.getFilteredAppList(): ArrayList<Any>? =
    AppLauncher.getInstance(AppContext.getContext()).launcherApps as ArrayList<Any>?

/** The shortcut activities of every package, one after another. */
internal fun EditSidebarTabFragment.getSecondaryApps(): ArrayList<Any>? {
    val groups = AppLauncher.getInstance(AppContext.getContext()).shortcuts ?: return null
    val shortcuts = ArrayList<Any>()
    for (group in groups) {
        shortcuts.addAll((group as ShortcutInfo).entries)
    }
    return shortcuts
}

/** The overlay's icon. */
internal var OverlayConfig.iconDrawable: Drawable?
    get() = icon
    set(value) {
        icon = value
    }
