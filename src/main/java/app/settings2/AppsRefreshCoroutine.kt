package app.settings2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
