/*
 * Maps clicks on a TimerView's controls to timer actions by the action code fixed at construction:
 * start or pause, showing or hiding a panel, entering digits, resetting, and zeroing the current
 * time field. All state lives in the TimerView, and the listener holds only the code and the view.
 */
package app.overlay.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.TimerView;

public final class TimerClickListener implements View.OnClickListener {

    public final /* synthetic */ int action;
    public final /* synthetic */ TimerView timerView;

    public /* synthetic */ TimerClickListener(TimerView timerView2, int i) {
        this.action = i;
        this.timerView = timerView2;
    }

    public final void onClick(View view) {
        TimerView timerView2 = this.timerView;
        switch (this.action) {
            case 0:
                // Any ringing stops first. A running timer then has its pending runnable removed
                // from the handler, shows the play icon and is marked as not running, while a
                // stopped timer is started with startTimer(false).
                int i = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.stopRingtone();
                if (timerView2.running) {
                    timerView2.handler.removeCallbacks(timerView2.runnable);
                    ((AppCompatImageView) timerView2.binding.timerStart).setImageResource(R.drawable.ic_play);
                    timerView2.running = false;
                    return;
                }
                timerView2.startTimer(false);
                return;
            // Codes 1 to 3 each show the panel for the clicked view, passing that view along.
            case 1:
                int i2 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.setPanelVisible(view, true);
                return;
            case 2:
                int i3 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.setPanelVisible(view, true);
                return;
            case 3:
                int i4 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.setPanelVisible(view, true);
                return;
            case 4:
                int i5 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                // Code 4 hides the panel, passing null in place of a view.
                timerView2.setPanelVisible(null, false);
                return;
            case 5:
                int i6 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                // Codes 5 to 14 each append one digit equal to the code minus 5: code 9 appends
                // "4" and code 14 appends "9".
                timerView2.appendDigit("0");
                return;
            case 6:
                int i7 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.appendDigit("1");
                return;
            case 7:
                int i8 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.appendDigit("2");
                return;
            case 8:
                int i9 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.appendDigit("3");
                return;
            case 9:
                int i10 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.appendDigit("4");
                return;
            case 10:
                int i11 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.appendDigit("5");
                return;
            case 11:
                int i12 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.appendDigit("6");
                return;
            case 12:
                int i13 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.appendDigit("7");
                return;
            case 13:
                int i14 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.appendDigit("8");
                return;
            case 14:
                int i15 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                timerView2.appendDigit("9");
                return;
            case 15:
                int i16 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                // Reset also silences the ringtone before resetTimer(false) runs.
                timerView2.stopRingtone();
                timerView2.resetTimer(false);
                return;
            default:
                int i17 = TimerView.DEFAULT_STATE;
                lf.g_2.e("this$0", timerView2);
                TextView textView = timerView2.currentTimeView;
                if (textView != null) {
                    // Every code above 15 lands here, and the current time field is set to "00"
                    // only when currentTimeView exists.
                    textView.setText("00");
                    return;
                }
                return;
        }
    }
}
