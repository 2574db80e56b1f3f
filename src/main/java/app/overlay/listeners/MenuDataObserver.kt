/*
 * Pushes observed data into one of three overlay views, with kind choosing both the value type and
 * the view class. Kind 0 expects a media list for a player overlay, kind 1 a tally for a single
 * counter, and any other kind a media list for a slideshow. The casts at the start of each branch
 * mean the constructor's view and kind must match, or onChanged throws ClassCastException. Both
 * list branches follow the same order: store the list in the view, refill the media queue, update
 * or create the list adapter, and then refresh the view's state.
 */
package app.overlay.listeners

import app.adapters.OverlayListAdapter
import app.analytics.Logger2
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ixvinix.overlay.view.OverlayHolder
import com.ixvinix.overlay.view.overlay.BaseMenuView
import com.ixvinix.overlay.view.overlay.PlayerOverlayView
import com.ixvinix.overlay.view.overlay.SingleCounterView
import com.ixvinix.overlay.view.overlay.SlideshowView
import com.bumptech.glide.f_2
import app.storage.records.Tally
import app.storage.records.Media
import app.media2.MediaQueue
import app.overlay.web.CounterRunnable
import app.util.AppUtils

class MenuDataObserver(val view: BaseMenuView, val overlayId: Int, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val playlistArr = value as List<*>?
                val view = this.view as PlayerOverlayView
                // A null list takes the same else branch as an empty one, which stores an empty
                // list rather than null.
                if (!playlistArr.isNullOrEmpty()) {
                    Logger2.info(AppUtils.getClassSimpleName(view), "Updating medias")
                    view.mediaList = ArrayList(playlistArr) as ArrayList<Media>
                    (view.mediaQueueHolder as MediaQueue).apply {
                        // Clearing before adding makes the queue mirror the new list instead of
                        // accumulating items from earlier updates.
                        mediaDescriptions.clear()
                        addMediaItems(view.mediaList)
                    }
                    val mediaAdapter = view.listAdapter
                    // The adapter is created on the first non-empty update and reused afterwards.
                    // An empty update before that leaves the list with no adapter.
                    if (mediaAdapter != null) {
                        mediaAdapter.replaceData(view.mediaList)
                    } else {
                        OverlayListAdapter(view.context, ArrayList(view.mediaList!!), view).apply {
                            view.listAdapter = this
                            popupMenu = view.textColor
                            tempItems = view.textSize
                            view.binding.playerList.adapter = this
                        }
                    }
                    view.updateModes()
                } else {
                    Logger2.info(AppUtils.getClassSimpleName(view), "No media in playlist for $overlayId")
                    view.mediaList = ArrayList(playlistArr.orEmpty()) as ArrayList<Media>
                    view.listAdapter?.replaceData(view.mediaList)
                    (view.mediaQueueHolder as MediaQueue).mediaDescriptions.clear()
                    view.updateModes()
                }
            }
            1 -> {
                val tally = value as Tally?
                when (tally) {
                    // With no tally yet, a new thread runs CounterRunnable for this overlay, and
                    // the view's text is left as it is.
                    null -> {
                        val view = this.view as SingleCounterView
                        Thread(CounterRunnable(overlayId, 1, view)).start()
                    }
                    else -> {
                        val view = this.view as SingleCounterView
                        Logger2.info(AppUtils.getClassSimpleName(view), "Using counter for overlay id $overlayId")
                        view.tally = tally

                        // count is computed once, from the first text size seen. It is two digits
                        // wide, each digit taken as textSize / 1.5, plus the value f_2.m gives for
                        // 14. For example, textSize 30 gives 20 per digit, so count is 40 plus
                        // that extra.
                        if (view.count == 0) {
                            view.count = (2 * ((view.binding.y as TextView).textSize / 1.5).toInt()) + f_2.m(view.context, 14)
                        }

                        // Widen the holder when the number of digits grows
                        val step: Int = view.tally.lastSeen.toString().length
                        // The holder's layout is recomputed only when the number of digits in
                        // lastSeen changes, as when it goes from 99 to 100.
                        if (view.step != step) {
                            view.step = step
                            // The holder is reached by walking four parents up, so this depends on
                            // that exact view nesting.
                            val holder = view.parent.parent.parent.parent as OverlayHolder
                            val newSize = (view.step * (view.binding.y as TextView).textSize / 1.5).toInt() + f_2.m(view.context, 14)

                            // Continuing the example, 1 digit gives 20 plus the extra, which is
                            // below count, so nothing changes. 3 digits give 60 plus the extra, so
                            // the holder takes that width and its callback re-applies the layout
                            // params.
                            if (view.count != 0 && newSize >= view.count) {
                                holder.layoutParams.width = newSize
                                holder.callback.refreshLayoutParams(holder)
                            }
                        }

                        (view.binding.y as TextView).text = view.tally.lastSeen.toString()
                    }
                }
            }
            else -> {
                val playlistArr = value as List<*>?
                val view = this.view as SlideshowView
                // This follows the player branch, except that the slideshow player's playlist is
                // refilled from the local medias list.
                if (!playlistArr.isNullOrEmpty()) {
                    Logger2.info(AppUtils.getClassSimpleName(view), "Updating medias")
                    val medias = ArrayList(playlistArr) as ArrayList<Media>
                    view.playlist = medias
                    view.slideshowPlayer.apply {
                        playlist.mediaDescriptions.clear()
                        playlist.addMediaItems(medias)
                    }
                    val mediaAdapter = view.adapter
                    if (mediaAdapter != null) {
                        mediaAdapter.replaceData(view.playlist)
                    } else {
                        OverlayListAdapter(view.context, ArrayList(view.playlist!!), view).apply {
                            view.adapter = this
                            popupMenu = view.textColor
                            tempItems = view.textSize
                            view.binding.slideshowRecyclerview.adapter = this
                        }
                    }
                    view.updateEmptyViews()
                } else {
                    Logger2.info(AppUtils.getClassSimpleName(view), "No media in playlist for $overlayId")
                    val medias = ArrayList(playlistArr.orEmpty()) as ArrayList<Media>
                    view.playlist = medias
                    view.adapter?.replaceData(medias)
                    // Unlike the player branch, the empty case still calls addMediaItems after
                    // clearing, here with the empty list.
                    view.slideshowPlayer.apply {
                        playlist.mediaDescriptions.clear()
                        playlist.addMediaItems(view.playlist)
                    }
                    view.updateEmptyViews()
                }
            }
        }
    }
}
