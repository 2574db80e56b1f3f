/*
 * Runs one deferred action picked by a type code, which also decides how target and flag are read.
 * Code 0 resizes a TimerView's overlay window, 1 broadcasts a sidebar toggle from a Context, and
 * any other code sets the enabled flag that a group of listeners shares. A target of the wrong
 * type throws ClassCastException.
 */
package app.overlay.listeners

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import app.analytics.Logger2
import app.billing.MultiListener
import app.events.ListenerBridge
import app.util.classSimpleName
import app.util.sendBroadcastToSelf
import com.ixvinix.overlay.model.overlay.OverlaysParams
import com.ixvinix.overlay.view.OverlayHolder
import com.ixvinix.overlay.view.overlay.TimerView
import overlay.util.OverlayUtils

class ViewActionRunnable(val target: Any, val flag: Boolean, val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val self = target as TimerView
                val holder = self.parent.parent.parent.parent as OverlayHolder
                // A true flag saves the current height and grows the window by the timer numbers'
                // height, and false restores the saved height. For example, 400 with 120-high
                // numbers becomes 520, then returns to 400. A false run with no earlier true run
                // uses whatever previousHeight holds.
                if (flag) {
                    self.previousHeight = holder.layoutParams.height
                    holder.layoutParams.height = self.previousHeight + self.binding.timerNumbers.height
                } else {
                    holder.layoutParams.height = self.previousHeight
                }

                Logger2.info(
                    self.classSimpleName,
                    "Current height: " + self.previousHeight + " New timer height: " + holder.layoutParams.height
                )

                val params = self.overlay
                // The new height goes into the portrait or the landscape field to match the
                // current orientation before the overlay is saved.
                if (self.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    params.height = holder.layoutParams.height
                } else {
                    params.heightLand = holder.layoutParams.height
                }
                OverlayUtils.updateOverlay(params)

                com.bumptech.glide.f_2
                    .e0(
                        holder.dragState.windowManager, holder.layoutParams as OverlaysParams, holder
                    )
            }

            1 -> {
                val context = target as Context
                val intent = Intent("com.ixvinix.overlay.service.SidebarService.BROADCAST_SIDEBAR_STATE")
                    .putExtra("com.ixvinix.overlay.service.SidebarService.EXTRA_TOGGLE_FORCE", flag)
                sendBroadcastToSelf(context, intent)
            }

            else -> {
                val helper = target as MultiListener
                val holder = (helper.y as ListenerBridge).owner
                // Setting the same value again does nothing. On a change, the primary listener is
                // told first, then each listener in order.
                if (holder.enabled != flag) {
                    holder.enabled = flag
                    holder.primaryListener.onFlagChanged(flag)
                    for (view in holder.listeners) {
                        view.onFlagChanged(holder.enabled)
                    }
                }
            }
        }
    }
}
