package app.settings2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * The background task as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class BackgroundTaskRunner(
    private val fragment: AppsTabFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.runBackgroundTask()
}
