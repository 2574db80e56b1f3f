package app.overlay.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import app.analytics.Logger2;
import app.util.AppUtils;
import widgets.SimpleSeekBarListener;

import com.ixvinix.overlay.view.overlay.VolumeControlView;

/**
 * Handling the actual changing of the ringer.
 *
 * @param audioManager - the audio-manager
 * @param volumeView - the volume-view for updating
 */

public final class RingerVolumeSeekListener extends SimpleSeekBarListener {
    public final AudioManager audioManager;
    public final VolumeControlView volumeView;

    public RingerVolumeSeekListener(AudioManager audioManager, VolumeControlView volumeView) {
        this.audioManager = audioManager;
        this.volumeView = volumeView;
    }

    /**
     * Sets the notification volume and updates the ringer mode of the view.
     * A failure to set the volume is logged.
     *
     * @param progress (Int) - the progress value.
     */

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Stream 5 is STREAM_NOTIFICATION. The call can throw when the app lacks the needed
            // permission; the failure is logged, not rethrown.
            audioManager.setStreamVolume(5, progress, 0);
        } catch (Exception e) {
            Logger2.INSTANCE.logError(AppUtils.getClassSimpleName(this), "Error setting ringer due to missing permission", e, true);
        }
        // Runs whether or not the volume was set, so the view's ringer mode always follows the
        // bar's progress.
        volumeView.setRingerMode(progress);
    }
}
