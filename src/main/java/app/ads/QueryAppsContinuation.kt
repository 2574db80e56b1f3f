package app.ads

import android.content.Intent
import app.util.AppUtils
import com.ixvinix.overlay.OverlaysApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coroutines.runBody

/**
 * AddWebOverlayTask.execute() runs on Dispatchers.Default, and the broadcast is sent after
 * withContext returns.
 */
suspend fun queryApps(scheme: String, localClassName: String) {
    withContext(Dispatchers.Default) {
        runBody<Any?>(AddWebOverlayTask(scheme, localClassName, null))
    }
    AppUtils.sendBroadcastToSelf(OverlaysApp.instance, Intent("com.ixvinix.overylay.config.Consts.QUERY_APPS_INTENT"))
}
