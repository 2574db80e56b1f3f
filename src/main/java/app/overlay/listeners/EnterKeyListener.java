package app.overlay.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.ixvinix.overlay.view.overlay.TipCalcView;

/**
 * Implementation of the [View.OnKeyListener]-interface
 * that consumes the Enter- and Search-keys
 */
public final class EnterKeyListener implements View.OnKeyListener {

    /**
     * Called when a hardware key is dispatched to a view.
     *
     * @param v The view the key has been dispatched to.
     * @param keyCode The code for the physical key that was pressed
     * @param event The KeyEvent object containing full information about
     * the event.
     *
     * @return True for the Enter- and Search-keys, false otherwise.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int state = TipCalcView.DEFAULT_TIP;
        // The event action is not checked, so both the press and the release of Enter or Search
        // are consumed. Neither reaches the view's own handling.
        return (keyCode == android.view.KeyEvent.KEYCODE_ENTER || keyCode == android.view.KeyEvent.KEYCODE_SEARCH);
    }
}
