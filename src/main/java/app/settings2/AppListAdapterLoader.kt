package app.settings2

import app.adapters.ContentAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditSidebarTabFragment.loadAppListAdapter() {
    val list = withContext(Dispatchers.Default) {
        getFilteredAppList()
    }
    // Mode 0 is the filtered list; a null list throws here.
    binding.recyclerView.adapter = ContentAdapter(listener, list!!, 0)
}
