/*
 * Runnable with two modes that loads app shortcuts for a ShortcutPickerFragment and then refreshes
 * its list. Mode 0 reads the shortcuts from AppLauncher into the fragment's shortcuts field and
 * posts a mode-1 instance. Mode 1 clears the animation, hides the third view and calls
 * setupAdapter.
 */
package app.overlay.iconpicker;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.AppLauncher;
import core.AppContext;

public final class IconDialogStarter implements Runnable {
    public final int mode;
    public final ShortcutPickerFragment owner;

    public IconDialogStarter(ShortcutPickerFragment shortcutPickerFragment, int mode) {
        this.mode = mode;
        this.owner = shortcutPickerFragment;
    }

    @Override
    public final void run() {
        ShortcutPickerFragment shortcutPickerFragment = this.owner;
        switch (this.mode) {
            case 0:
                lf.g_2.e("this$0", shortcutPickerFragment);
                shortcutPickerFragment.shortcuts = AppLauncher.getInstance(AppContext.getContext()).getShortcuts();
                // Posting to the main looper runs the view work on the main thread, whichever
                // thread ran mode 0.
                new Handler(Looper.getMainLooper()).post(new IconDialogStarter(shortcutPickerFragment, 1));
                break;
            default:
                lf.g_2.e("this$0", shortcutPickerFragment);
                shortcutPickerFragment.clearAnimation();
                ((AppCompatImageView) shortcutPickerFragment.getBinding().third).setVisibility(8);
                shortcutPickerFragment.setupAdapter();
        }
    }
}
