package widgets;

import android.widget.SeekBar;

/**
 * A seek bar listener that only needs to hear about progress; the touch start and stop are
 * ignored.
 */
public abstract class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
