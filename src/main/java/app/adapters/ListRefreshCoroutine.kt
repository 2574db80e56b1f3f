/*
 * Refreshes an OverlayListAdapter with a new profile list: a PlaylistLoader body computes the diff
 * on Dispatchers.Default, and back in the caller's context the adapter's items are replaced and
 * the diff is dispatched.
 */
package app.adapters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libversion.ProxyHolder
import androidx.recyclerview.widget.DiffUtil
import coroutines.runBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun listRefreshCoroutine(
    adapter: OverlayListAdapter,
    profiles: ArrayList<Any>
) {
    val result = withContext(Dispatchers.Default) { runBody<DiffUtil.DiffResult>(PlaylistLoader(adapter, profiles, null)) }
    // The items are swapped only after the diff finishes and before dispatchUpdatesTo, so the
    // adapter already holds the new list when it is notified.
    adapter.items.clear()
    adapter.items.addAll(profiles)
    result.dispatchUpdatesTo(adapter)
}

/**
 * The list refresh as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class ListRefreshCoroutine(
    private val adapter: OverlayListAdapter,
    private val profiles: ArrayList<Any>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listRefreshCoroutine(adapter, profiles)
}
