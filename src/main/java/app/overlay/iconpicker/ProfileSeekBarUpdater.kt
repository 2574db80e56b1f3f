package app.overlay.iconpicker

import android.widget.SeekBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.overlay.model.OverlayAppSettings
import model.SettingsValue

suspend fun updateSeekBars(profile: OverlayAppSettings, fragment: IconDialogFragment) {
    // Settings are built on Dispatchers.Default, but the progress values are set back on the
    // caller's dispatcher, which must be the main thread.
    val settings = withContext(Dispatchers.Default) { SettingsValue(profile) }
    settings?.let {
        (fragment.binding.anchorView as SeekBar).progress = it.iconSize
        (fragment.binding.emptyContainer as SeekBar).progress = it.visibility
    }
}
