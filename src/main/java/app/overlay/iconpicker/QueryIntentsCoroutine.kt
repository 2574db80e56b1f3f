/*
 * Saves a profile's icon settings through ProfileIconSaver on a background dispatcher. It then
 * broadcasts app and profile refresh intents, toggles the overlay for the fragment's profile and
 * dismisses the dialog. ProfileSaveJob wraps this as a suspend lambda for Java launchers and
 * passes its constructor values positionally.
 */
package app.overlay.iconpicker

import android.content.Intent

import com.ixvinix.overlay.OverlaysApp

import core.AppContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.overlay.ui.OverlayManager
import app.util.AppUtils
import coroutines.runBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun queryIntents(fragment: IconDialogFragment, name: String,
                         removeIcon: Boolean, offset: Int, limit: Int) {

    // withContext suspends until the save body finishes, so the broadcasts and the dismissal only
    // happen after the save is done.
    withContext(Dispatchers.Default) {
        runBody<Any?>(ProfileIconSaver(fragment, name, removeIcon, offset, limit, null))
    }

    // Reload related apps
    AppUtils.sendBroadcastToSelf(AppContext.getApp(), Intent("com.ixvinix.overylay.config.Consts.QUERY_APPS_INTENT"))
    AppUtils.sendBroadcastToSelf(AppContext.getApp(), Intent("com.ixvinix.overylay.config.Consts.QUERY_PROFILES_INTENT"))
    val app: OverlaysApp = AppContext.getApp()
    // The profile id may be null when the fragment has no profile.
    OverlayManager.sendOverlayToggle(app, fragment.profile?.id)
    // Close dialog
    fragment.dismissAllowingStateLoss()
}

/**
 * The profile save as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class ProfileSaveJob(
    private val fragment: IconDialogFragment,
    private val name: String,
    private val startMinimized: Boolean,
    private val size: Int,
    private val transparency: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = queryIntents(fragment, name, startMinimized, size, transparency)
}
