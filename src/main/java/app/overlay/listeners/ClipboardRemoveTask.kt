package app.overlay.listeners

import app.App
import android.content.ClipData
import app.storage.records.Clipboard
import com.ixvinix.overlay.view.overlay.ClipboardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ClipboardRemoveTask(private val clipboardView: ClipboardView, private val entry: Clipboard, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine body that Java code launches, it runs run(). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The stored deletion runs off the caller's thread; afterwards the system clipboard is emptied
     * only when it holds entry's text.
     */
    suspend fun run() {
        withContext(Dispatchers.Default) {
            App.database.clipboardDao().delete(entry)
        }
        clipboardView.items?.remove(entry)
        if (clipboardView.clipboardManager.primaryClip?.getItemAt(0)?.text?.toString() == entry.text) {
            val clip = ClipData.newPlainText("", "")
            clipboardView.clipboardManager.setPrimaryClip(clip)
        }
        clipboardView.updateEmptyState()
    }
}
