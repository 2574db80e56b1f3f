package app.settings2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun AppsTabFragment.refreshApps() {
    apps = withContext(Dispatchers.Default) {
        getInstalledPackages()
    }
    // Each list is a separate copy, so changing one does not alter apps or the other.
    adapter.tempItems = ArrayList(apps)
    adapter.items = ArrayList(apps)
    adapter.updateItems()
    binding.recyclerView.recycledViewPool.clear()
    binding.recyclerView.adapter = adapter
}

/**
 * The apps refresh as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class AppsRefreshCoroutine(
    private val fragment: AppsTabFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.refreshApps()
}
