/*
 * Handles long presses for three unrelated targets, chosen by mode: it clears a
 * ContactDialerView's number input, calls b.a() on an fe.c_2, or shows a ColorPanelView's hint.
 */
package app.overlay.listeners;

import android.view.View;
import android.widget.TextView;

import com.ixvinix.overlay.view.overlay.ContactDialerView;
import com.jaredrummler.android.colorpicker.ColorPanelView;

public final class ContactDialerLongClickListener implements View.OnLongClickListener {

    public final /* synthetic */ Object target;
    public final /* synthetic */ int mode;

    public /* synthetic */ ContactDialerLongClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final boolean onLongClick(View view) {
        switch (this.mode) {
            // Mode 0 returns false whether or not numberInput exists, which leaves the long press
            // unconsumed; the other modes return true.
            case 0:
                TextView textView = ((ContactDialerView) this.target).numberInput;
                if (textView != null) {
                    textView.setText("");
                    return false;
                }
                return false;
            case 1:
                ((fe.c_2) this.target).b.a();
                return true;
            default:
                ((ColorPanelView) this.target).showHint();
                return true;
        }
    }
}
