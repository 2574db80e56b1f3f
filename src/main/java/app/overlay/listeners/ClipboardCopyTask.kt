/*
 * Makes a stored clipboard entry current again: the entry is written back through the DAO on a
 * background dispatcher, then its text is placed on the system clipboard. As a suspend function of
 * a CoroutineScope, it can be passed directly as a launch body.
 */
package app.overlay.listeners

import app.App
import android.content.ClipData
import app.storage.records.Clipboard
import com.ixvinix.overlay.view.overlay.ClipboardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ClipboardCopyTask(private val clipboardView: ClipboardView, private val entry: Clipboard, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine body that Java code launches, it runs run(). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.Default) {
            App.database.clipboardDao().update(entry)
        }
        clipboardView.clipboardManager.setPrimaryClip(ClipData.newPlainText("overlays", entry.text))
    }
}
