/*
 * Drives system UI for one Window by editing its decor view's system UI visibility bits and window
 * flags, and routes keyboard requests to the holder reached through the tooltip binding. show and
 * hide walk the type bits but act only on the IME bit, asking the holder to focus its view or to
 * hide the keyboard. isVisible and setFullscreen read and write the light status bar flag. Every
 * visibility bit change goes through addSystemUiFlags or clearSystemUiFlags.
 */
package app.insets;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.holder.TypedHolder;
import tooltip.ToolTipBinding;
import windowcompat.SystemUiController;

/**
 * Implementation of {@link SystemUiController} for a {@link Window}.
 */
public class WindowSystemUiController extends SystemUiController {

    public final Window window;
    public final ToolTipBinding callback;


    public WindowSystemUiController(Window window, ToolTipBinding callback) {
        this.window = window;
        this.callback = callback;
    }

    @Override
    public final void show() {
        // Only the IME type (8) is selected by the mask
        for (int t = 1; t <= 256; t <<= 1) {
            if ((8 & t) != 0) {
                switch (t) {
                    case 1:
                        clearSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        break;
                    case 2:
                        clearSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        break;
                    // callback.target must be a TypedHolder here and in hide, or the cast throws
                    // ClassCastException.
                    case 8:
                        ((TypedHolder) callback.target).requestViewFocus();
                        break;
                }
            }
        }
    }

    @Override
    public final void hide() {
        // Only the IME type (8) is selected by the mask
        for (int t = 1; t <= 256; t <<= 1) {
            if ((8 & t) != 0) {
                switch (t) {
                    case 1:
                        addSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                        break;
                    case 2:
                        addSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        break;
                    case 8:
                        ((TypedHolder) callback.target).hideKeyboard();
                        break;
                }
            }
        }
    }

    /** Whether the light status bar flag is set. */
    @Override
    public final boolean isVisible() {
        int visibility = window.getDecorView().getSystemUiVisibility();

        return (visibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    /** Sets or clears the light status bar flag. */
    @Override
    public final void setFullscreen(boolean r) {
        // The light status bar flag only takes effect when the window draws its own system bar
        // backgrounds and the status bar is not translucent, so both window flags are set first;
        // passing false clears the light flag alone and leaves those window flags as they were.
        if (r) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    public final void addSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        // Read-modify-write keeps the other visibility bits: with 0x4 already set, adding 0x2000
        // gives 0x2004.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    public final void clearSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        // Masking with the complement removes only the given bits: clearing 0x2000 from 0x2004
        // leaves 0x0004.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
    }

}
