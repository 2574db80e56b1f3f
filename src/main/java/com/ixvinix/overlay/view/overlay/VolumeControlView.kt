/*
 * Overlay panel with seek bars for media, notification and alarm volume, plus an icon that shows
 * the ringer mode. Construction inflates the layout and binds its child views, failing with the
 * first missing view ID. It then sizes each bar to its stream's maximum, attaches listeners, seeds
 * the bars from the current volumes and registers a settings observer; detaching from the window
 * unregisters that observer. accept posts a TaskRunnable only when at least one of the three
 * volume sections is enabled in the config. setRingerMode switches between normal and vibrate, and
 * logs any failure instead of throwing it.
 */
package com.ixvinix.overlay.view.overlay

import app.analytics.Logger2
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import app.overlay.background.TaskRunnable
import app.view.binding.OverlayVolumeBinding
import com.ixvinix.overlay.R
import app.overlay.listeners.OverlayCallback
import app.overlay.listeners.RingerVolumeSeekListener
import app.overlay.listeners.StreamVolumeSeekListener
import app.overlay.listeners.VolumeObserver
import app.overlay.model.OverlayConfig
import app.util.AppUtils
import app.views.ViewFinder

class VolumeControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseMenuView(context, attrs), OverlayCallback {

    lateinit var binding: OverlayVolumeBinding
    /**
     * Created at the start of init, registered at its end and unregistered in
     * onDetachedFromWindow.
     */
    private val volumeObserver: VolumeObserver

    companion object {
        /**
         * Threshold for setRingerMode: progress above 0 selects the normal ringer, while 0 or
         * below selects vibrate.
         */
        const val DEFAULT_MODE: Int = 0
    }

    override fun onMenuButtonClicked() {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.contentResolver.unregisterContentObserver(volumeObserver)
    }

    /**
     * For example, progress 3 sets the notification icon and RINGER_MODE_NORMAL, and progress 0
     * sets the vibrate icon and RINGER_MODE_VIBRATE. The icon changes before the ringer
     * assignment, so if that assignment throws, the icon is already updated and the exception is
     * only logged.
     */
    fun setRingerMode(progress: Int) {
        try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (progress > DEFAULT_MODE) {
                binding.volumeNotification.setImageResource(R.drawable.ic_volume_notification)
                audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                return
            }
            binding.volumeNotification.setImageResource(R.drawable.ic_volume_vibrate)
            audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        } catch (ex: Exception) {
            Logger2.logError(
                AppUtils.getSimpleName(this),
                "Error setting ringer due to missing permission",
                ex,
                true
            )
        }
    }

    /**
     * When a config enables none of the three sections, it is ignored entirely. Otherwise the work
     * is posted to this view's message queue rather than run inline.
     */
    override fun accept(overlay: OverlayConfig) {
        if (overlay.volumeShowMedia || overlay.volumeShowRing || overlay.volumeShowAlarm) {
            this.post(TaskRunnable(13, this, overlay))
        }
    }

    init {
        // The Handler is built on the main looper, so the observer's onChange callbacks are
        // delivered on the UI thread.
        volumeObserver = VolumeObserver(this, context, Handler(Looper.getMainLooper()))
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false and then added explicitly, so rootView is
        // the inflated layout root itself.
        val rootView = inflater.inflate(R.layout.volume_control_view, this, false)
        this.addView(rootView)

        // Look up every child view; the first one that is missing is reported by its ID
        var missingId = R.id.alarm_wrapper
        // missingId is reassigned before each lookup, so when return@bind null leaves the block it
        // still holds the failing ID. For example, a missing seekbar_media makes the thrown
        // message name R.id.seekbar_media.
        binding = run bind@{
            val alarmWrapper = ViewFinder.findChildViewById(R.id.alarm_wrapper, rootView) as LinearLayout?
                ?: return@bind null
            missingId = R.id.media_wrapper
            val mediaWrapper = ViewFinder.findChildViewById(R.id.media_wrapper, rootView) as LinearLayout?
                ?: return@bind null
            missingId = R.id.ring_wrapper
            val ringWrapper = ViewFinder.findChildViewById(R.id.ring_wrapper, rootView) as LinearLayout?
                ?: return@bind null
            missingId = R.id.seekbar_alarm
            val seekbarAlarm = ViewFinder.findChildViewById(R.id.seekbar_alarm, rootView) as SeekBar?
                ?: return@bind null
            missingId = R.id.seekbar_media
            val seekbarMedia = ViewFinder.findChildViewById(R.id.seekbar_media, rootView) as SeekBar?
                ?: return@bind null
            missingId = R.id.seekbar_notification
            val seekbarNotification = ViewFinder.findChildViewById(R.id.seekbar_notification, rootView) as SeekBar?
                ?: return@bind null
            missingId = R.id.volume_notification
            val volumeNotification =
                ViewFinder.findChildViewById(R.id.volume_notification, rootView) as AppCompatImageView?
                    ?: return@bind null
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            OverlayVolumeBinding(
                alarmWrapper,
                mediaWrapper,
                ringWrapper,
                seekbarAlarm,
                seekbarMedia,
                seekbarNotification,
                volumeNotification,
                rootView as LinearLayout
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )

        val audioManager = this.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Each bar's max is set before its progress, so the later progress values are not clamped
        // to SeekBar's default maximum of 100.
        val maxMedia = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        this.binding.seekbarMedia.max = maxMedia
        val maxNotification = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
        this.binding.seekbarNotification.max = maxNotification
        val maxAlarm = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        this.binding.seekbarAlarm.max = maxAlarm

        // The media and alarm bars use the same listener type but receive different second
        // arguments, 0 and 1.
        val streamVolumeSeekMediaListener =
            StreamVolumeSeekListener(
                audioManager,
                0
            )
        this.binding.seekbarMedia.setOnSeekBarChangeListener(streamVolumeSeekMediaListener)
        // Only the notification bar gets the ringer listener, and that listener is given this
        // view.
        val ringerVolumeSeekListener =
            RingerVolumeSeekListener(
                audioManager,
                this
            )
        this.binding.seekbarNotification.setOnSeekBarChangeListener(ringerVolumeSeekListener)
        val streamVolumeSeekAlarmListener =
            StreamVolumeSeekListener(
                audioManager,
                1
            )
        this.binding.seekbarAlarm.setOnSeekBarChangeListener(streamVolumeSeekAlarmListener)

        // The listeners are already attached here, so these assignments reach onProgressChanged
        // with fromUser set to false.
        this.binding.seekbarMedia.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        this.binding.seekbarNotification.progress = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        this.binding.seekbarAlarm.progress = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)

        // Passing true for notifyForDescendants makes a change under any child URI of the system
        // settings reach the observer.
        this.context.contentResolver
            .registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver)
    }
}
