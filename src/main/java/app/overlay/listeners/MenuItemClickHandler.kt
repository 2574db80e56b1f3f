/*
 * Routes clicks from the overlays' popup menus to the right action. Each instance is bound to one
 * target object and one kind code when it is built. invoke casts the target to the view type that
 * the kind expects, then acts on the clicked item's id. Work that is started as a new Thread, or
 * as a GlobalScope coroutine on the main dispatcher, is not awaited, while view text and lists are
 * changed directly on the calling thread. Any kind outside 0–4 treats the target as an
 * ActionMenuPopup: the item is passed to the popup's click callback and then the popup window is
 * closed.
 */
package app.overlay.listeners

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.ads.loader.ActionMenuPopup
import app.media2.MediaQueue
import app.overlay.menu.MenuItem2
import app.overlay.support.Prefs
import app.storage.records.Tally
import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.MediaSelectActivity
import com.ixvinix.overlay.view.overlay.ClipboardView
import com.ixvinix.overlay.view.overlay.PlayerOverlayView
import com.ixvinix.overlay.view.overlay.SingleCounterView
import com.ixvinix.overlay.view.overlay.SlideshowView
import com.ixvinix.overlay.view.overlay.TallyCounterView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.lifecycle.b0_2

/**
 * Handles clicks on the popup menu items of the overlay views. [kind] selects which kind of
 * view (or popup) [target] is.
 */
internal class MenuItemClickHandler(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Any {

    /**
     * The argument must be a MenuItem2, and target must be of the type its kind expects, or the
     * casts throw ClassCastException. Item ids not listed under a kind do nothing, and every path
     * returns Unit.
     */
    override fun invoke(p1: Any): Any {
        val menuItem = p1 as MenuItem2
        when (kind) {
            KIND_CLIPBOARD_CLEAR_EXISTING -> {
                val view = target as ClipboardView
                // Nothing is cleared while the view has no adapter. The task runs in GlobalScope,
                // so it is not tied to the view's lifetime.
                if (menuItem.id == R.id.menu_clipboard_clear && view.adapter != null) {
                    GlobalScope.launch(Dispatchers.Main) { ClipboardClearTask(view).run() }
                }
            }

            KIND_PLAYLIST_PASTE_ADD_REMOTE -> {
                val view = target as PlayerOverlayView
                when (menuItem.id) {
                    R.id.menu_playlist_paste -> {
                        // The remote input is shown before the clipboard is read, so the pasted
                        // text goes into the field it reveals.
                        view.showRemoteInput()
                        try {
                            // Any exception while reading the clipboard is swallowed. A missing
                            // clip or an item with no text gives "" through orEmpty, which empties
                            // the field.
                            val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clipData = clipboard.primaryClip
                            val text = clipData?.getItemAt(0)?.text
                            val pasted = text?.toString().orEmpty()
                            (view.binding.playerEditText as AppCompatEditText).setText(pasted)
                        } catch (_: Exception) {
                        }
                    }
                    R.id.menu_playlist_add_video -> view.openMediaSelect("video")
                    R.id.menu_playlist_add_audio -> view.openMediaSelect("audio")
                    R.id.menu_playlist_add_remote -> view.showRemoteInput()
                    R.id.menu_playlist_clear -> Thread(b0_2(view, 20)).start()
                }
            }

            KIND_COUNTER_DECREMENT_RESET -> {
                val view = target as SingleCounterView
                when (menuItem.id) {
                    R.id.menu_counter_minus -> {
                        // The shown text is the value used: "7" becomes 6, which is displayed at
                        // once and then saved on a new thread. Text that is not a valid Long
                        // throws NumberFormatException here, before anything is saved.
                        val value = (view.binding.y as TextView).text.toString().toLong() - 1L
                        (view.binding.y as TextView).text = value.toString()
                        Thread(CounterSaveRunnable2(view, value, 1)).start()
                    }
                    R.id.menu_counter_reset -> Thread(b0_2(view, 21)).start()
                }
            }

            KIND_SLIDESHOW_ADD_CLEAR -> {
                val view = target as SlideshowView
                when (menuItem.id) {
                    R.id.menu_slideshow_add_images -> {
                        val context = view.context
                        val intent = Intent(view.context, MediaSelectActivity::class.java)
                        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start
                        // an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The view's overlay id is sent, with "image" as the
                        // media type.
                        intent.putExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_OVERLAY_ID", view.overlayId)
                        intent.putExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_MEDIA_TYPE", "image")
                        context.startActivity(intent)
                    }
                    R.id.menu_slideshow_clear_playlist -> {
                        // The thread is started, but the in-memory queue and the playlist are
                        // cleared without waiting for it. A null playlist is skipped.
                        Thread(b0_2(view, 22)).start()
                        (view.mediaSource.value as MediaQueue).items.clear()
                        view.playlist?.clear()
                    }
                }
            }

            KIND_TALLY_MENU_DISPATCH -> {
                val view = target as TallyCounterView
                when (menuItem.id) {
                    R.id.menu_tally_reset -> Thread(b0_2(view, 24)).start()
                    R.id.menu_tally_clear -> {
                        if (view.tallyAdapter != null) {
                            GlobalScope.launch(Dispatchers.Main) { TallyClearTask(view).run() }
                        }
                    }
                    R.id.menu_tally_add -> view.showAddInput()
                    R.id.menu_tally_sort_by_name -> {
                        // Each sort option stores its own code (1 for name, 3 for added, 4 for
                        // count). It then replaces tallyCache with a Tally built from "forceQuery"
                        // and calls loadTallies.
                        Prefs.setTallySortBy(1)
                        view.tallyCache = Tally("forceQuery")
                        view.loadTallies()
                    }
                    R.id.menu_tally_sort_by_added -> {
                        Prefs.setTallySortBy(3)
                        view.tallyCache = Tally("forceQuery")
                        view.loadTallies()
                    }
                    R.id.menu_tally_sort_by_count -> {
                        Prefs.setTallySortBy(4)
                        view.tallyCache = Tally("forceQuery")
                        view.loadTallies()
                    }
                }
            }

            else -> {
                val popup = target as ActionMenuPopup
                // The callback runs before dismiss, so it sees the popup while it is still
                // showing.
                val handler = popup.onItemClick as (Any) -> Any
                handler.invoke(menuItem)
                (popup.popupWindow as PopupWindow).dismiss()
            }
        }
        return Unit
    }

    companion object {
        /**
         * Only these five codes pick a view type. Any other kind value takes the popup branch.
         */
        private const val KIND_CLIPBOARD_CLEAR_EXISTING = 0
        private const val KIND_PLAYLIST_PASTE_ADD_REMOTE = 1
        private const val KIND_COUNTER_DECREMENT_RESET = 2
        private const val KIND_SLIDESHOW_ADD_CLEAR = 3
        private const val KIND_TALLY_MENU_DISPATCH = 4
    }
}
