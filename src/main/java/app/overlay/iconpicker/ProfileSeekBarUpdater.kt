/*
 * Loads a profile's stored overlay settings off the main thread, then copies its icon size and
 * visibility into two seek bars on the fragment's binding. ProfileLoadJob wraps this call as a
 * suspend lambda object so it can be launched from Java.
 */
package app.overlay.iconpicker

import android.widget.SeekBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.overlay.model.OverlayAppSettings
import overlay.util.OverlayUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun updateSeekBars(profile: OverlayAppSettings, fragment: IconDialogFragment) {
    // The load runs on Dispatchers.Default, and the seek bars are set after withContext returns to
    // the caller's context; a null result leaves both bars unchanged.
    val settings = withContext(Dispatchers.Default) { OverlayUtils.loadProfileOverlayType107(profile.id) }
    settings?.let {
        (fragment.binding.anchorView as SeekBar).progress = it.iconSize
        (fragment.binding.emptyContainer as SeekBar).progress = it.visibility
    }
}

/**
 * The profile's seek bar load as a coroutine body that Java code launches: kotlinx.coroutines calls invoke in the launching scope.
 */
class ProfileLoadJob(
    private val profile: OverlayAppSettings,
    private val fragment: IconDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateSeekBars(profile, fragment)
}
