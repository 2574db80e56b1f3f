package app.adapters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libversion.ProxyHolder
import androidx.recyclerview.widget.DiffUtil
import coroutines.runBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun appListRefreshCoroutine(
    adapter: OverlayListAdapter,
    apps: ArrayList<Any>
) {
    // The diff is computed off the caller's thread, and the adapter's items stay untouched until
    // it finishes.
    val result = withContext(Dispatchers.Default) { runBody<DiffUtil.DiffResult>(SidebarDiffCoroutine(adapter, apps, null)) }
    // The list is swapped just before dispatch, so notified positions agree with the new contents.
    adapter.items.clear()
    adapter.items.addAll(apps)
    result.dispatchUpdatesTo(adapter)
}

/**
 * The app list refresh as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class AppListRefreshCoroutine(
    private val adapter: OverlayListAdapter,
    private val apps: ArrayList<Any>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = appListRefreshCoroutine(adapter, apps)
}
