/*
 * Deletes a bookmark through the DAO's delete adapter, wrapped in the database's transaction
 * calls. It then switches to the main dispatcher to run BookmarkDeletedCoroutine for the browser
 * view. The delete itself runs on whatever dispatcher the launching scope uses. Any exception from
 * either step is logged, with the scope's class name as tag, and not rethrown, so the view gets no
 * failure callback.
 */
package app.overlay.listeners

import app.analytics.Logger2
import com.ixvinix.overlay.view.overlay.BrowserView
import app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.storage.records.Bookmark
import app.util.AppUtils
import coroutines.runBody
import kotlin.coroutines.Continuation

suspend fun CoroutineScope.removeBookmark(bookmark: Bookmark, view: BrowserView) {
    try {
        val bookmarkDao = App.database.bookmarkDao()
        // Delete inside a database transaction
        val database = bookmarkDao.database
        database.b()
        database.c()
        try {
            bookmarkDao.deleteAdapter.handle(bookmark)
            database.m()
        } finally {
            database.j()
        }
        withContext(Dispatchers.Main) {
            runBody<Any?>(BookmarkDeletedCoroutine(view, null))
        }
    } catch (exception: Exception) {
        Logger2.error(AppUtils.getClassSimpleName(this), "Error deleting bookmark", exception)
    }
}

/**
 * The bookmark removal as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class RemoveBookmarkCoroutine(
    private val bookmark: Bookmark,
    private val view: BrowserView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.removeBookmark(bookmark, view)
}
