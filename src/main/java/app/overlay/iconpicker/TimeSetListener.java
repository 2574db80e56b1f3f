/*
 * Writes a time chosen in a TimePickerDialog into TriggerSelectBottomSheet's binding as
 * zero-padded hours and minutes. The time goes to the subtitle text when isStart is true and to
 * the title text otherwise.
 */
package app.overlay.iconpicker;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import lb.PlayerBinding;
import app.view.binding.CheckOptionsBinding;

import java.util.Arrays;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Fixed at construction; chooses which of the two text views onTimeSet writes.
     */
    public final boolean isStart;
    public final TriggerSelectBottomSheet sheet;

    public TimeSetListener(boolean z, TriggerSelectBottomSheet triggerSheet) {
        this.isStart = z;
        this.sheet = triggerSheet;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        TriggerSelectBottomSheet triggerSheet = this.sheet;
        lf.g_2.e("this$0", triggerSheet);
        if (this.isStart) {
            PlayerBinding playerBinding = triggerSheet.binding;
            if (playerBinding == null) {
                lf.g_2.h("binding");
                throw null;
            }
            ((CheckOptionsBinding) playerBinding.content).subtitleText.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, 2)));
            return;
        }
        PlayerBinding playerBinding2 = triggerSheet.binding;
        if (playerBinding2 == null) {
            lf.g_2.h("binding");
            throw null;
        }
        ((CheckOptionsBinding) playerBinding2.content).titleText.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, 2)));
    }
}
