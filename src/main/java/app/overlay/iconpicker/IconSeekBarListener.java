/*
 * Mirrors a seekbar's progress into a label of IconDialogFragment. Kind 0 writes the raw number,
 * and any other kind adds a percent sign, so progress 40 shows "40%".
 */
package app.overlay.iconpicker;

import android.widget.SeekBar;
import android.widget.TextView;

import widgets.SimpleSeekBarListener;
import overlay.ui.OverlayViewBindings;

public final class IconSeekBarListener extends SimpleSeekBarListener {
    public final int kind;
    public final IconDialogFragment dialog;

    public IconSeekBarListener(IconDialogFragment fragment, int kind) {
        this.kind = kind;
        this.dialog = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic changes update the label too.
        switch (this.kind) {
            case 0:
                ((TextView) this.dialog.getBinding().emptyLabel).setText(String.valueOf(progress));
                break;
            default:
                OverlayViewBindings overlayViewBindings = this.dialog.getBinding();
                String percent = progress + "%";
                ((TextView) overlayViewBindings.searchIcon).setText(percent);
        }
    }
}
