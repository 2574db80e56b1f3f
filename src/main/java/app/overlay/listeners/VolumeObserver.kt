/*
 * Reacts to content changes in one of two modes chosen by the constructor. Mode 0 copies current
 * audio stream volumes into a volume control view's seekbars. Mode 1 launches an activity class
 * from a BaseActivity when f_2.L returns true for it. target holds a VolumeControlView in mode 0
 * and a Class in mode 1, and the casts in onChange rely on that pairing. Change callbacks arrive
 * through the Handler passed to the constructor.
 */
package app.overlay.listeners

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import com.ixvinix.overlay.activity.BaseActivity
import com.ixvinix.overlay.view.overlay.VolumeControlView
import com.bumptech.glide.f_2

class VolumeObserver : ContentObserver {
    val mode: Int
    val context: Context
    val target: Any

    constructor(view2: VolumeControlView, context: Context, handler: Handler) : super(handler) {
        this.mode = 0
        this.target = view2
        this.context = context
    }

    constructor(activity: BaseActivity, c1: Class<*>, handler: Handler) : super(handler) {
        this.mode = 1
        this.context = activity
        this.target = c1
    }

    override fun onChange(selfChange: Boolean) {
        when (mode) {
            0 -> {
                super.onChange(selfChange)
                val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                (target as VolumeControlView).binding.seekbarMedia.progress = audioManager.getStreamVolume(3)
                (target as VolumeControlView).binding.seekbarNotification.progress = audioManager.getStreamVolume(5)
                (target as VolumeControlView).binding.seekbarAlarm.progress = audioManager.getStreamVolume(4)
                val volumeControlView = target as VolumeControlView
                // The ringer mode is derived from the notification seekbar value just written, so
                // it follows the current notification volume.
                volumeControlView.setRingerMode((target as VolumeControlView).binding.seekbarNotification.progress)
            }
            else -> {
                super.onChange(selfChange)
                val baseActivity = context as BaseActivity
                if (f_2.L(baseActivity)) {
                    baseActivity.launchActivity(target as Class<*>)
                }
            }
        }
    }
}
