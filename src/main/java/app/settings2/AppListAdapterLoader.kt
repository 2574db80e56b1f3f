package app.settings2

import app.adapters.ContentAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun EditSidebarTabFragment.loadAppListAdapter() {
    val list = withContext(Dispatchers.Default) {
        getFilteredAppList()
    }
    // Mode 0 is the filtered list; a null list throws here.
    binding.recyclerView.adapter = ContentAdapter(listener, list!!, 0)
}

/**
 * The app list load as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class AppListAdapterLoader(
    private val fragment: EditSidebarTabFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadAppListAdapter()
}
