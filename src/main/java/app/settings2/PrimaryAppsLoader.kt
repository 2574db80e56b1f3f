package app.settings2

import app.adapters.ContentAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun EditSidebarTabFragment.loadPrimaryApps() {
    // The list is built on Dispatchers.Default; the adapter is set after the call returns.
    val primaryApps = withContext(Dispatchers.Default) {
        getPrimaryApps()
    }
    // Mode 1 is the primary list; the other loaders pass 0 and 2.
    binding.recyclerView.adapter = ContentAdapter(listener, primaryApps, 1)
}

/**
 * The primary apps load as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class PrimaryAppsLoader(
    private val fragment: EditSidebarTabFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadPrimaryApps()
}
