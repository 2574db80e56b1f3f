package app.overlay.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import widgets.SimpleSeekBarListener;

/**
 * Seek bar listener that sets the music volume or the alarm volume
 * to the progress value.
 *
 * @property stream - 0 selects the music stream, any other value the alarm stream
 * @property audioManager - the audio-manager used to set the volume
 */

public final class StreamVolumeSeekListener extends SimpleSeekBarListener {
    public final int stream;
    public final AudioManager audioManager;

    public StreamVolumeSeekListener(AudioManager audioManager, int stream) {
        super();
        this.stream = stream;
        this.audioManager = audioManager;
    }

    /**
     * Applies the new progress as the volume of the selected stream.
     *
     * @param seekBar  The SeekBar whose progress has changed
     * @param progress The current progress level
     * @param fromUser True if the progress change was initiated by the user.
     */

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stream 3 is STREAM_MUSIC and 4 is STREAM_ALARM, and flags 0 shows no system volume UI.
        // Progress is used unchanged as the volume index, so the bar's range must follow the
        // stream's index range. fromUser is ignored, so setting progress in code also changes the
        // volume.
        switch (this.stream) {
            default:
                this.audioManager.setStreamVolume(4, progress, 0);
                return;
            case 0:
                this.audioManager.setStreamVolume(3, progress, 0);
                return;

        }
    }
}
