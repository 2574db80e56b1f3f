/*
 * Clears the stored clipboard history on a background dispatcher. Back in the caller's context, it
 * then empties the system clipboard and the view's list, refreshes the adapter and updates the
 * empty state.
 */
package app.overlay.listeners

import app.App
import android.content.ClipData
import com.ixvinix.overlay.view.overlay.ClipboardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClipboardClearTask(private val clipboardView: ClipboardView) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            App.database.clipboardDao().deleteAll()
        }
        clipboardView.clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
        clipboardView.items?.clear()
        clipboardView.adapter?.notifyDataSetChanged()
        clipboardView.updateEmptyState()
    }
}
