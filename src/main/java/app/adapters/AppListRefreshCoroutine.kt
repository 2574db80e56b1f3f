package app.adapters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libversion.ProxyHolder
import androidx.recyclerview.widget.DiffUtil
import coroutines.runBody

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
    result.dispatchUpdatesTo(ProxyHolder(adapter, 8))
}
