/*
 * Holds the twenty views of the timer overlay in final fields, so each can be reached by name
 * after one lookup. The class does nothing but store them.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The views of the timer overlay, looked up by TimerView and passed in directly; stored as given.
 */
public final class TimerViewBinding {
    /**
     * Ten digit buttons are held one per field in index order rather than in an array, so code
     * that maps a digit to its button must name each field.
     */
    public final AppCompatButton timer0;
    public final AppCompatButton timer1;
    public final AppCompatButton timer2;
    public final AppCompatButton timer3;
    public final AppCompatButton timer4;
    public final AppCompatButton timer5;
    public final AppCompatButton timer6;
    public final AppCompatButton timer7;
    public final AppCompatButton timer8;
    public final AppCompatButton timer9;
    public final AppCompatButton timerDel;
    public final AppCompatButton timerDone;
    public final AppCompatTextView timerHour;
    public final View timerMenuAnchor;
    public final AppCompatTextView timerMinute;
    public final LinearLayout timerNumbers;
    public final AppCompatImageView timerReset;
    public final AppCompatTextView timerSecond;
    public final AppCompatImageView timerStart;
    public final LinearLayout timerWrapper;

    /**
     * Parameters follow the field order, which is alphabetical by name. Most parameters share a
     * type, so swapping two arguments of the same type still compiles and stores views under the
     * wrong names.
     */
    public TimerViewBinding(AppCompatButton timer0, AppCompatButton timer1, AppCompatButton timer2, AppCompatButton timer3, AppCompatButton timer4, AppCompatButton timer5, AppCompatButton timer6, AppCompatButton timer7, AppCompatButton timer8, AppCompatButton timer9, AppCompatButton timerDel, AppCompatButton timerDone, AppCompatTextView timerHour, View timerMenuAnchor, AppCompatTextView timerMinute, LinearLayout timerNumbers, AppCompatImageView timerReset, AppCompatTextView timerSecond, AppCompatImageView timerStart, LinearLayout timerWrapper) {
        // Each argument goes straight to the field of the same name with no null check, so a
        // missing view shows up only when it is used.
        this.timer0 = timer0;
        this.timer1 = timer1;
        this.timer2 = timer2;
        this.timer3 = timer3;
        this.timer4 = timer4;
        this.timer5 = timer5;
        this.timer6 = timer6;
        this.timer7 = timer7;
        this.timer8 = timer8;
        this.timer9 = timer9;
        this.timerDel = timerDel;
        this.timerDone = timerDone;
        this.timerHour = timerHour;
        this.timerMenuAnchor = timerMenuAnchor;
        this.timerMinute = timerMinute;
        this.timerNumbers = timerNumbers;
        this.timerReset = timerReset;
        this.timerSecond = timerSecond;
        this.timerStart = timerStart;
        this.timerWrapper = timerWrapper;
    }
}
