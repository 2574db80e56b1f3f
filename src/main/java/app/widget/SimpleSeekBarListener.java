package app.widget;

import android.widget.SeekBar;

/**
 * A seek bar listener for callers that only follow the progress: starting and stopping a drag
 * need nothing.
 */
public abstract class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
