/*
 * Refreshes an OverlayListAdapter with a new trigger list: a ListDiffCoroutine body computes a
 * DiffUtil result on Dispatchers.Default, then, back in the caller's context, the adapter's items
 * are replaced and the updates are dispatched.
 */
package app.adapters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libversion.ProxyHolder
import androidx.recyclerview.widget.DiffUtil
import coroutines.runBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun triggerRefreshCoroutine(
    adapter: OverlayListAdapter,
    triggers: ArrayList<Any>
) {
    val result = withContext(Dispatchers.Default) { runBody<DiffUtil.DiffResult>(ListDiffCoroutine(adapter, triggers, null)) }
    adapter.items.clear()
    adapter.items.addAll(triggers)
    result.dispatchUpdatesTo(adapter)
}

/**
 * The trigger list refresh as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class TriggerRefreshCoroutine(
    private val adapter: OverlayListAdapter,
    private val triggers: ArrayList<Any>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the refresh runs in whatever scope launched this body.
     */
    override suspend fun invoke(scope: CoroutineScope) = triggerRefreshCoroutine(adapter, triggers)
}
