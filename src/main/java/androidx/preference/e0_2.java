package androidx.preference;

import android.content.ContentResolver;
import android.provider.Settings;
import android.widget.SeekBar;

import com.ixvinix.overlay.view.overlay.BrightnessSliderView;

/**
 * A seek-bar listener whose kind picks the owner it works for:
 * 1: BrightnessSliderView: a move by the user sets the screen brightness to the slider's value,
 * switching automatic brightness off, once the app may write system settings.
 */
public final class e0_2 implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final int kind;

    public e0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind != 1 || !fromUser) {
            return;
        }
        BrightnessSliderView view = (BrightnessSliderView) owner;
        if (!view.hasWriteSettingsPermission()) {
            return;
        }
        ContentResolver resolver = view.getContext().getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, progress);
        // The icon follows the mode, which is now manual.
        view.syncBrightnessFromSystem();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
