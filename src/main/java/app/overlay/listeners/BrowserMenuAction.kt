/*
 * Handles a choice from the browser's long-press context menu. The invoke operator matches the
 * chosen item's id and acts on the WebView hit-test result captured at construction. Copy, open
 * and new-tab use the separate url argument when the hit is an image inside a link, and the hit's
 * extra string otherwise. Download, default URL and the misc action always use extra. Ids not
 * listed fall through the when and do nothing.
 */
package app.overlay.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import com.ixvinix.overlay.OverlaysApp
import com.ixvinix.overlay.R
import com.ixvinix.overlay.service.OverlayService
import com.ixvinix.overlay.view.overlay.BrowserView
import app.overlay.menu.MenuItem2
import app.util.AppUtils

class BrowserMenuAction(val hitResult: WebView.HitTestResult, val view: BrowserView, val url: String) : (MenuItem2) -> Unit {

    override fun invoke(item: MenuItem2) {
        when (item.id) {
            // Both copy ids share this branch. The clip label "overlays" is fixed; only the copied
            // text depends on the hit type.
            R.id.menu_browser_copy_link, R.id.menu_browser_misc_copy -> {
                val systemService: ClipboardManager = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (hitResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    systemService.setPrimaryClip(ClipData.newPlainText("overlays", url))
                } else {
                    systemService.setPrimaryClip(ClipData.newPlainText("overlays", hitResult.extra))
                }
            }
            // downloadFile may reject the extra string with IllegalArgumentException. That case
            // becomes a long toast instead of escaping the menu callback.
            R.id.menu_browser_download -> try {
                view.downloadFile(hitResult.extra)
            } catch (ex: IllegalArgumentException) {
                Toast.makeText(view.context, "Error downloading image, not supported", Toast.LENGTH_LONG).show()
            }
            R.id.menu_browser_open -> if (hitResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                view.controller.loadUrl(url)
            } else {
                view.controller.loadUrl(hitResult.extra)
            }
            R.id.menu_browser_open_tab -> if (hitResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                view.addTab(url)
            } else {
                view.addTab(hitResult.extra)
            }
            R.id.menu_browser_default_url -> view.saveDefaultUrl(hitResult.extra)
            R.id.menu_browser_misc_action -> {
                // Email hits open a send-to intent with a mailto URI. Any other hit type that
                // reaches this branch is treated as a phone number and dialed.
                if (hitResult.type == WebView.HitTestResult.EMAIL_TYPE) {
                    view.context.startActivity(Intent(Intent.ACTION_SENDTO).apply {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's
                        // context is not an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.parse("mailto:${hitResult.extra}")
                    })
                } else {
                    view.context.startActivity(Intent(Intent.ACTION_DIAL).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.parse("tel:${hitResult.extra}")
                    })
                }
                // After the external app is started, a broadcast to this app sends the minimizer
                // trigger action with the overlay's profile id, so the receiver knows which
                // overlay it concerns.
                val overlay = view.overlayConfig
                AppUtils.sendBroadcastToSelf(OverlaysApp.instance, Intent(OverlayService.TRIGGER_RUNTIME_MINIMIZER_ACTION)
                        .putExtra(OverlayService.EXTRA_PROFILE_ID, overlay.profileId))
            }
        }
    }
}
