package app.settings2

import app.adapters.ContentAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditSidebarTabFragment.loadSecondaryApps() {
    val secondaryApps = withContext(Dispatchers.Default) {
        getSecondaryApps()
    }
    // Mode 2 is the secondary list; a null result throws here.
    binding.recyclerView.adapter = ContentAdapter(listener, secondaryApps!!, 2)
}
