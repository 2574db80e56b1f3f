package app.overlay.listeners

import android.content.ClipData
import app.storage.records.Clipboard
import com.ixvinix.overlay.view.overlay.ClipboardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClipboardRemoveTask(private val clipboardView: ClipboardView, private val entry: Clipboard) {
    /**
     * The stored deletion runs off the caller's thread; afterwards the system clipboard is emptied
     * whatever it held, not only when it matched entry.
     */
    suspend fun run() {
        withContext(Dispatchers.Default) {
            clipboardView.deleteOneClipboard(entry)
        }
        clipboardView.clipboardData.remove(entry)
        val clip = ClipData.newPlainText("", "")
        clipboardView.clipboardManager.setPrimaryClip(clip)
        clipboardView.updateEmptyState()
    }
}
