/*
 * Keeps volume_control_view's three volume rows, their seek bars, the notification icon and the
 * root layout as final fields for the volume overlay code to read.
 */
package app.view.binding;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The views of volume_control_view, looked up by VolumeControlView and passed in directly; stored as given.
 */
public final class OverlayVolumeBinding {
    public final LinearLayout alarmWrapper;
    public final LinearLayout mediaWrapper;
    public final LinearLayout ringWrapper;
    public final SeekBar seekbarAlarm;
    public final SeekBar seekbarMedia;
    public final SeekBar seekbarNotification;
    public final AppCompatImageView volumeNotification;
    public final LinearLayout root;

    /**
     * Nothing is checked for null, and the three SeekBar parameters share one type, so arguments
     * in the wrong order bind the alarm, media and notification bars to the wrong fields.
     */
    public OverlayVolumeBinding(LinearLayout alarmWrapper, LinearLayout mediaWrapper, LinearLayout ringWrapper, SeekBar seekbarAlarm, SeekBar seekbarMedia, SeekBar seekbarNotification, AppCompatImageView volumeNotification, LinearLayout root) {
        this.alarmWrapper = alarmWrapper;
        this.mediaWrapper = mediaWrapper;
        this.ringWrapper = ringWrapper;
        this.seekbarAlarm = seekbarAlarm;
        this.seekbarMedia = seekbarMedia;
        this.seekbarNotification = seekbarNotification;
        this.volumeNotification = volumeNotification;
        this.root = root;
    }
}
