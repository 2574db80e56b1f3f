/*
 * Builds a bookmark from the page title, URL and optional favicon, and inserts it inside the
 * database's transaction calls. The outcome is then reported on the main dispatcher:
 * BookmarkAddedCoroutine on success, or BookmarkFailedCoroutine after any exception is logged. The
 * insert runs on the launching scope's dispatcher; only the notifications switch to Main.
 */
package app.overlay.listeners

import app.analytics.Logger2
import android.graphics.Bitmap
import com.ixvinix.overlay.view.overlay.BrowserView
import app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.storage.records.Bookmark
import app.util.AppUtils
import java.io.ByteArrayOutputStream
import coroutines.runBody
import kotlin.coroutines.Continuation

suspend fun CoroutineScope.saveBookmark(bookmarkTitle: String?, url: String, favicon: Bitmap?, view: BrowserView) {
    try {
        val bookmarkDao = App.database.bookmarkDao()
        // A null title falls back to the URL. The favicon is stored as PNG bytes at quality 100,
        // or null when there is none, and -1 is passed as the id.
        val bookmark = Bookmark(-1, bookmarkTitle ?: url, url,
                if (favicon == null) null else ByteArrayOutputStream().use { out ->
                    favicon.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.toByteArray()
                })
        // Insert inside a database transaction
        val database = bookmarkDao.database
        database.b()
        database.c()
        try {
            bookmarkDao.insertAdapter.insert(bookmark)
            database.m()
        } finally {
            // This runs whether or not the insert succeeds. A failed insert still reaches the
            // catch and the failure callback.
            database.j()
        }
        withContext(Dispatchers.Main) {
            runBody<Any?>(BookmarkAddedCoroutine(view, null))
        }
    } catch (exception: Exception) {
        Logger2.error(AppUtils.getClassSimpleName(this), "Error adding bookmark", exception)
        withContext(Dispatchers.Main) {
            runBody<Any?>(BookmarkFailedCoroutine(view, null))
        }
    }
}

/**
 * The bookmark save as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class SaveBookmarkCoroutine(
    private val bookmarkTitle: String?,
    private val url: String,
    private val favicon: Bitmap?,
    private val view: BrowserView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.saveBookmark(bookmarkTitle, url, favicon, view)
}
