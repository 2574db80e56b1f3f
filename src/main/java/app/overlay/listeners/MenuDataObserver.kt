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
import app.overlay.web.CounterRunnable
import app.util.AppUtils

/**
 * kind selects the view type: 0 is PlayerOverlayView, 1 is SingleCounterView, and any other value
 * is SlideshowView.
 */
class MenuDataObserver(val view: BaseMenuView, val overlayId: Int, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val playlistArr = value as List<*>?
                val view = this.view as PlayerOverlayView
                if (!playlistArr.isNullOrEmpty()) {
                    Logger2.info(AppUtils.getClassSimpleName(view), "Updating medias")
                    // Copied into a new list, so the view's list is separate from the observed
                    // one.
                    view.medias = ArrayList(playlistArr)
                    view.mediaQueue.value.apply {
                        mediaDescriptions.clear()
                        addMediaItems(view.medias)
                    }
                    val mediaAdapter = view.adapter
                    // The adapter is created on the first non-empty update and reused after that.
                    if (mediaAdapter != null) {
                        mediaAdapter.replaceData(view.medias)
                    } else {
                        OverlayListAdapter(view.context, ArrayList(view.medias), view).apply {
                            view.adapter = this
                            popupMenu = view.popupMenu
                            tempItems = view.tempItems
                            view.binding.recyclerView.adapter = this
                        }
                    }
                    view.updateEmptyViews()
                } else {
                    Logger2.info(AppUtils.getClassSimpleName(view), "No media in playlist for $overlayId")
                    // On an empty or null list, no adapter is created. An existing adapter is only
                    // emptied.
                    view.medias = ArrayList(playlistArr.orEmpty())
                    view.adapter?.replaceData(view.medias)
                    view.mediaQueue.value.mediaDescriptions.clear()
                    view.updateEmptyViews()
                }
            }
            1 -> {
                val tally = value as Tally?
                when (tally) {
                    null -> {
                        val view = this.view as SingleCounterView
                        // No tally is stored for this overlay yet, so the work goes to
                        // CounterRunnable on a separate thread.
                        Thread(CounterRunnable(overlayId, 1, view)).start()
                    }
                    else -> {
                        val view = this.view as SingleCounterView
                        Logger2.info(AppUtils.getClassSimpleName(view), "Using counter for overlay id $overlayId")
                        view.counter = tally

                        if (view.count == 0) {
                            // Baseline width for two characters. textSize 30 gives 2 * 20 = 40
                            // plus f_2.m(context, 14).
                            view.count = (2 * ((view.binding.y as TextView).textSize / 1.5).toInt()) + f_2.m(view.context, 14)
                        }

                        // Widen the holder when the number of digits grows
                        val step: Int = view.counter.value.toString().length
                        if (view.step != step) {
                            view.step = step
                            // Assumes the holder sits exactly four parents up; any other nesting
                            // fails this cast.
                            val holder = view.parent.parent.parent.parent as OverlayHolder
                            val newSize = (view.step * (view.binding.y as TextView).textSize / 1.5).toInt() + f_2.m(view.context, 14)

                            // Compared with the baseline, not the current width. With textSize 30,
                            // three digits give 60 plus the margin, which is applied. One digit
                            // gives 20 plus the margin, which is skipped.
                            if (view.count != 0 && newSize >= view.count) {
                                holder.layoutParams.width = newSize
                                holder.callback.updateLayout(holder)
                            }
                        }

                        (view.binding.y as TextView).text = view.counter.value.toString()
                    }
                }
            }
            else -> {
                val playlistArr = value as List<*>?
                val view = this.view as SlideshowView
                if (!playlistArr.isNullOrEmpty()) {
                    Logger2.info(AppUtils.getClassSimpleName(view), "Updating medias")
                    val medias = ArrayList(playlistArr)
                    view.medias = medias
                    view.slideshowPlayer.apply {
                        mediaQueue.mediaDescriptions.clear()
                        mediaQueue.addMediaItems(medias)
                    }
                    val mediaAdapter = view.adapter
                    if (mediaAdapter != null) {
                        mediaAdapter.replaceData(view.medias)
                    } else {
                        OverlayListAdapter(view.context, ArrayList(view.medias), view).apply {
                            view.adapter = this
                            popupMenu = view.textColor
                            tempItems = view.textSize
                            view.binding.recyclerView.adapter = this
                        }
                    }
                    view.updateEmptyViews()
                } else {
                    Logger2.info(AppUtils.getClassSimpleName(view), "No media in playlist for $overlayId")
                    val medias = ArrayList(playlistArr.orEmpty())
                    view.medias = medias
                    view.adapter?.replaceData(medias)
                    // Adds the now-empty list, which leaves the queue cleared.
                    view.slideshowPlayer.apply {
                        mediaQueue.mediaDescriptions.clear()
                        mediaQueue.addMediaItems(view.medias)
                    }
                    view.updateEmptyViews()
                }
            }
        }
    }
}
