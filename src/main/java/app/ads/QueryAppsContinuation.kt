package app.ads

import android.content.Intent
import app.util.AppUtils
import com.ixvinix.overlay.OverlaysApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coroutines.runBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * The web app the browser dialog names, saved as a coroutine body that Java code launches; the Overlays tab is then
 * told to reload.
 */
class CreateWebAppTask(
    private val title: String,
    private val address: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = queryApps(title, address)
}
