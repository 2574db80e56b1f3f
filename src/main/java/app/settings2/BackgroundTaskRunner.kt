package app.settings2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppsTabFragment.runBackgroundTask() {
    withContext(Dispatchers.Default) {
        val installedApps = getInstalledPackages()
        installedApps.forEach {
            // Each app needs two database lookups by package name: overlay count and enabled
            // state.
            it.overlays = databaseHelper.getOverlayCountForApp(it.packageName)
            it.isEnabled = databaseHelper.isPackageEnabled(it.packageName)
        }
        // Sorting by name runs after the per-app fields are filled in.
        installedApps.sortBy { it.applicationName }
    }
}
