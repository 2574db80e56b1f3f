/*
 * Rebuilds a browser session's tabs. The session's URLs are loaded on the IO dispatcher through
 * SessionUrlQuery, each one is added as a tab in list order, and the first tab is selected. An
 * empty session opens a single tab with null. Nothing is caught here, so exceptions reach the
 * launching scope.
 */
package app.overlay.listeners

import app.analytics.Logger2
import com.ixvinix.overlay.view.overlay.BrowserView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.storage.records.SessionUrl
import app.util.AppUtils
import coroutines.runBody
import kotlin.coroutines.Continuation

suspend fun CoroutineScope.restoreSession(view: BrowserView, sessionId: Int) {
    val urlList: List<SessionUrl> = withContext(Dispatchers.IO) { runBody(SessionUrlQuery(sessionId, null)) }
    Logger2.info(AppUtils.getClassSimpleName(this), "Session exists with size of ${urlList.size}")

    if (!urlList.isEmpty()) {
        var index = 0
        // Only the id returned for the first URL is kept. Three URLs open three tabs and select
        // the first, and a null id skips the selection.
        var id: String? = null
        urlList.forEach { url ->
            when (index) {
                0 -> id = view.addTab(url.path)
                else -> view.addTab(url.path)
            }
            index++
        }
        id?.let {
            view.selectTab(it)
        }
    } else {
        view.addTab(null)
    }
}

/**
 * The session restore as a coroutine body that callers launch: kotlinx.coroutines calls invoke in the launching scope.
 */
class RestoreSessionCoroutine(
    private val view: BrowserView,
    private val sessionId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.restoreSession(view, sessionId)
}
