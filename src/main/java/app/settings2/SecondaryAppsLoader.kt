package app.settings2

import app.adapters.ContentAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun EditSidebarTabFragment.loadSecondaryApps() {
    val secondaryApps = withContext(Dispatchers.Default) {
        getSecondaryApps()
    }
    // Mode 2 is the secondary list; a null result throws here.
    binding.recyclerView.adapter = ContentAdapter(listener, secondaryApps!!, 2)
}

/**
 * The secondary apps load as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class SecondaryAppsLoader(
    private val fragment: EditSidebarTabFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadSecondaryApps()
}
