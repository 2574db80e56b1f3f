/*
 * A countdown timer overlay. The user taps the hour, minute or second field to select it and open
 * the digit panel, and the keypad digits shift into that two-digit field. Starting the timer
 * parses the three fields into an absolute end time in startTime and posts runnable on a
 * main-thread handler. The running flag is shared state: it is set by startTimer, cleared by
 * resetTimer, and blocks panel changes while true. resetTimer can also play a ringtone, which
 * stopRingtone or detaching from the window stops. accept applies the overlay's background, text
 * size and text colour.
 */
package com.ixvinix.overlay.view.overlay;

import tasks.ReceiverDelayTask;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvinix.overlay.R;

import app.overlay.listeners.OverlayCallback;
import app.overlay.listeners.TimerClickListener;
import app.overlay.listeners.ViewActionRunnable;
import app.overlay.model.OverlayConfig;
import app.overlay.support.Prefs;

import java.util.concurrent.TimeUnit;

import compat.ColorCompat;

import runtime.Intrinsics;

import bindings.TimerViewBinding;

import app.views.ViewFinder;

public final class TimerView extends BaseMenuView implements OverlayCallback {

    public static final int DEFAULT_STATE;

    /**
     * Holds every child view found in the constructor; the methods cast its fields back to their
     * concrete widget types.
     */
    public final TimerViewBinding binding;
    public OverlayConfig overlay;
    /**
     * The field the keypad writes into, set by setPanelVisible when it is given a view; while it
     * is null, appendDigit does nothing.
     */
    public TextView currentTimeView;
    public int inputLength;
    public long hours;
    public long minutes;
    public long seconds;
    public long millisecondTime;
    /**
     * Absolute wall-clock end time in milliseconds, computed by startTimer and set back to 0 by
     * resetTimer.
     */
    public long startTime;
    public long updateTime;
    /**
     * True from startTimer until resetTimer; while it is true, setPanelVisible ignores every call.
     */
    public boolean running;
    /** The holder's height before the digit panel was shown; restored when the panel hides. */
    public int previousHeight;
    /**
     * The ringtone last looked up by resetTimer(true); stopRingtone acts on it only while it is
     * still playing.
     */
    public Ringtone ringtone;
    /**
     * The task posted on handler; removeCallbacks matches by instance, so the object removed must
     * be the same one that was posted.
     */
    public Runnable runnable;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public final Handler handler;

    static {
        DEFAULT_STATE = 0;
    }

    public TimerView(Context context) {
        // Delegates with no attributes.
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without attaching so that the next line can add it explicitly as this view's
        // child.
        View timerView = layoutInflater.inflate(R.layout.timer_view, this, false);

        addView(timerView);

        // i holds the id currently looked up, so a missing view can be reported by name
        int i = R.id.timer_0;
        // Each lookup is nested inside the previous one, so the first view that is not found falls
        // straight through to the throw at the end.
        AppCompatButton timer_0 = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
        if (timer_0 != null) {
            i = R.id.timer_1;
            AppCompatButton timer_1 = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
            if (timer_1 != null) {
                i = R.id.timer_2;
                AppCompatButton timer_2 = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
                if (timer_2 != null) {
                    i = R.id.timer_3;
                    AppCompatButton timer_3 = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
                    if (timer_3 != null) {
                        i = R.id.timer_4;
                        AppCompatButton timer_4 = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
                        if (timer_4 != null) {
                            i = R.id.timer_5;
                            AppCompatButton timer_5 = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
                            if (timer_5 != null) {
                                i = R.id.timer_6;
                                AppCompatButton timer_6 = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
                                if (timer_6 != null) {
                                    i = R.id.timer_7;
                                    AppCompatButton timer_7 = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
                                    if (timer_7 != null) {
                                        i = R.id.timer_8;
                                        AppCompatButton timer_8 = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
                                        if (timer_8 != null) {
                                            i = R.id.timer_9;
                                            AppCompatButton timer_9 = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
                                            if (timer_9 != null) {
                                                i = R.id.timer_del;
                                                AppCompatButton timer_del = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
                                                if (timer_del != null) {
                                                    i = R.id.timer_done;
                                                    AppCompatButton timer_done = (AppCompatButton) ViewFinder.findChildViewById(i, timerView);
                                                    if (timer_done != null) {
                                                        i = R.id.timer_hour;
                                                        AppCompatTextView timer_hour = (AppCompatTextView) ViewFinder.findChildViewById(i, timerView);
                                                        if (timer_hour != null) {
                                                            i = R.id.timer_hour_separator;
                                                            // The separators must exist, but they are not kept
                                                            // in the binding.
                                                            if ((AppCompatTextView) ViewFinder.findChildViewById(i, timerView) != null) {
                                                                i = R.id.timer_menu_anchor;
                                                                View timer_menu_anchor = ViewFinder.findChildViewById(i, timerView);
                                                                if (timer_menu_anchor != null) {
                                                                    i = R.id.timer_minute;
                                                                    AppCompatTextView timer_minute = (AppCompatTextView) ViewFinder.findChildViewById(i, timerView);
                                                                    if (timer_minute != null) {
                                                                        i = R.id.timer_minute_separator;
                                                                        if ((AppCompatTextView) ViewFinder.findChildViewById(i, timerView) != null) {
                                                                            i = R.id.timer_numbers;
                                                                            LinearLayout timer_numbers = (LinearLayout) ViewFinder.findChildViewById(i, timerView);
                                                                            if (timer_numbers != null) {
                                                                                i = R.id.timer_reset;
                                                                                AppCompatImageView timer_reset = (AppCompatImageView) ViewFinder.findChildViewById(i, timerView);
                                                                                if (timer_reset != null) {
                                                                                    i = R.id.timer_second;
                                                                                    AppCompatTextView timer_second = (AppCompatTextView) ViewFinder.findChildViewById(i, timerView);
                                                                                    if (timer_second != null) {
                                                                                        i = R.id.timer_start;
                                                                                        AppCompatImageView timer_start = (AppCompatImageView) ViewFinder.findChildViewById(i, timerView);
                                                                                        if (timer_start != null) {
                                                                                            i = R.id.timer_wrapper;
                                                                                            LinearLayout timer_wrapper = (LinearLayout) ViewFinder.findChildViewById(i, timerView);
                                                                                            if (timer_wrapper != null) {
                                                                                                // Reached only when every required view was found.
                                                                                                binding = new TimerViewBinding(timer_0, timer_1, timer_2, timer_3,
                                                                                                        timer_4, timer_5, timer_6, timer_7,
                                                                                                        timer_8, timer_9, timer_del, timer_done,
                                                                                                        timer_hour, timer_menu_anchor, timer_minute, timer_numbers, timer_reset,
                                                                                                        timer_second, timer_start, timer_wrapper);
                                                                                                handler = new Handler(Looper.getMainLooper());
                                                                                                setOrientation(LinearLayout.VERTICAL);
                                                                                                // Each clickable child gets a TimerClickListener
                                                                                                // carrying this view and its own integer code; digit
                                                                                                // buttons 0 to 9 get codes 5 to 14 in order.
                                                                                                timer_start.setOnClickListener(new TimerClickListener(this, 0));
                                                                                                timer_reset.setOnClickListener(new TimerClickListener(this, 15));
                                                                                                timer_del.setOnClickListener(new TimerClickListener(this, 16));
                                                                                                timer_hour.setOnClickListener(new TimerClickListener(this, 1));
                                                                                                timer_minute.setOnClickListener(new TimerClickListener(this, 2));
                                                                                                timer_second.setOnClickListener(new TimerClickListener(this, 3));
                                                                                                timer_done.setOnClickListener(new TimerClickListener(this, 4));
                                                                                                timer_0.setOnClickListener(new TimerClickListener(this, 5));
                                                                                                timer_1.setOnClickListener(new TimerClickListener(this, 6));
                                                                                                timer_2.setOnClickListener(new TimerClickListener(this, 7));
                                                                                                timer_3.setOnClickListener(new TimerClickListener(this, 8));
                                                                                                timer_4.setOnClickListener(new TimerClickListener(this, 9));
                                                                                                timer_5.setOnClickListener(new TimerClickListener(this, 10));
                                                                                                timer_6.setOnClickListener(new TimerClickListener(this, 11));
                                                                                                timer_7.setOnClickListener(new TimerClickListener(this, 12));
                                                                                                timer_8.setOnClickListener(new TimerClickListener(this, 13));
                                                                                                timer_9.setOnClickListener(new TimerClickListener(this, 14));
                                                                                                // The initial tick task, a ReceiverDelayTask built
                                                                                                // with this view and code 24; setRunnable can
                                                                                                // replace it.
                                                                                                runnable = new ReceiverDelayTask(this, 24);
                                                                                                // Returning here skips the throw below, which is
                                                                                                // reached only when some lookup failed.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(timerView.getResources().getResourceName(i)));
    }

    /**
     * Shifts the typed digit in from the right of the selected two-character field: "00" plus "7"
     * gives "07", then "07" plus "3" gives "73". Text that does not start with "0", such as "73",
     * is left unchanged, so each field takes at most two digits.
     */
    public final void appendDigit(String digit) {
        if (currentTimeView != null) {
            String digits = currentTimeView.getText().toString();
            // Drops the leading character, keeping the digit that moves to the left.
            String last2 = digits.substring(1);
            if (digits.equals("00"))
                currentTimeView.setText("0".concat(digit));
            else if (digits.startsWith("0"))
                currentTimeView.setText(last2.concat(digit));
        }
    }

    /**
     * Stops pending ticks and zeroes all three fields. With playRingtone set, it plays the saved
     * timer ringtone, or the system default ringtone when none is saved. When a ringtone is found,
     * the start button then shows the stop icon until stopRingtone puts back the play icon.
     */
    public final void resetTimer(boolean playRingtone) {
        // Removing pending posts first means no queued tick can run after the fields are zeroed.
        handler.removeCallbacks(runnable);
        TimerViewBinding binding = this.binding;
        ((AppCompatImageView) binding.timerStart).setImageResource(R.drawable.ic_play);
        running = false;
        startTime = 0;
        ((AppCompatTextView) binding.timerHour).setText("00");
        ((AppCompatTextView) binding.timerMinute).setText("00");
        ((AppCompatTextView) binding.timerSecond).setText("00");
        if (playRingtone) {
            // A saved ringtone string is parsed as a URI; without one, the system's current
            // default ringtone is used.
            Uri uri = Prefs.getTimerRingtone() != null ? Uri.parse(Prefs.getTimerRingtone()) :
                    RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_RINGTONE);
            ringtone = RingtoneManager.getRingtone(getContext(), uri);
            // getRingtone can return null, and then the icon stays on play and nothing sounds.
            if (ringtone != null) {
                ((AppCompatImageView) binding.timerStart).setImageResource(R.drawable.ic_stop);
                ringtone.play();
            }
        }
    }

    /**
     * Applies the overlay's text size and colour to each direct TextView child of the wrapper and
     * skips any other child; nothing happens until accept has set overlay.
     */
    public final void updateTextStyle() {
        if (overlay != null) {
            LinearLayout wrapper = (LinearLayout) this.binding.timerWrapper;
            // Last child index; with an empty wrapper it is -1, so the loop body never runs.
            int timerElementsCount = wrapper.getChildCount() - 1;
            for (int j = 0; j <= timerElementsCount; j++) {
                View wrapperChild = wrapper.getChildAt(j);
                if (wrapperChild instanceof TextView) {
                    TextView textView = (TextView) wrapperChild;
                    textView.setTextSize(overlay.textSize);
                    textView.setTextColor(overlay.textColor);
                }
            }
        }
    }

    public final void setPanelVisible(View v, boolean show) {
        // While the timer is running, field taps and panel requests have no effect.
        if (!running) {
            // The text style is restored first, so the highlight colour set just below is not
            // overwritten.
            updateTextStyle();
            if (v != null) {
                // v must be a TextView; it becomes the target for appendDigit.
                currentTimeView = (TextView) v;
                currentTimeView.setTextColor(ColorCompat.getColor(getContext(), R.color.app_color));
            }
            LinearLayout numbers = (LinearLayout) this.binding.timerNumbers;
            // Acts when the panel is hidden or when asked to hide it; a request to show a panel
            // that is already visible changes nothing.
            if ((numbers.getVisibility() != View.VISIBLE) || !show) {
                numbers.setVisibility(show ? VISIBLE : GONE);
                // Both specs 0 mean MeasureSpec.UNSPECIFIED, so the panel's measured size reflects
                // its content before the posted ViewActionRunnable (this view, the show flag, code
                // 0) runs.
                numbers.measure(0, 0);
                numbers.post(new ViewActionRunnable(this, show, 0));
            }
        }
    }

    /**
     * The fields must hold digit text, because Long.parseLong throws NumberFormatException on
     * anything else.
     */
    public final void startTimer(boolean keepPanel) {
        TimerViewBinding binding = this.binding;
        long hr = Long.parseLong(((AppCompatTextView) binding.timerHour).getText().toString());
        long min = Long.parseLong(((AppCompatTextView) binding.timerMinute).getText().toString());
        long sec = Long.parseLong(((AppCompatTextView) binding.timerSecond).getText().toString());
        // An all-zero time returns early, leaving running false and startTime unchanged.
        if ((hr == 0) && (min == 0) && (sec == 0)) return;
        // For example, at a current time of 1,000,000 ms with 00:01:30 entered, startTime becomes
        // 1,000,000 + 60,000 + 30,000 = 1,090,000.
        startTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(hr) +
                TimeUnit.MINUTES.toMillis(min) + TimeUnit.SECONDS.toMillis(sec);
        ((AppCompatImageView) binding.timerStart).setImageResource(R.drawable.ic_pause);
        // A delay of 0 queues the first tick on the main looper instead of running it inline.
        handler.postDelayed(runnable, 0);
        // This must come before running is set, because setPanelVisible ignores calls once running
        // is true.
        if (!keepPanel) setPanelVisible(null, false);
        running = true;
    }

    @Override
    public final void accept(OverlayConfig overlay) {
        // Stored so that updateTextStyle can use it later, including from setPanelVisible.
        this.overlay = overlay;
        setBackgroundColor(overlay.backgroundColor);
        updateTextStyle();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Silences any alarm and drops queued ticks so that nothing runs or plays for a view that
        // is no longer shown.
        stopRingtone();
        handler.removeCallbacks(runnable);
    }

    public final void stopRingtone() {
        // The play icon is restored only when the ringtone was actually playing.
        if ((ringtone != null) && ringtone.isPlaying()) {
            ((AppCompatImageView) binding.timerStart).setImageResource(R.drawable.ic_play);
            ringtone.stop();
        }
    }

    @Override
    public final void onMenuButtonClicked() {
    }

    public final void setRunnable(Runnable runnable) {
        // Rejects null with the parameter name in the message.
        Intrinsics.checkNotNullParameter("<set-?>", runnable);
        this.runnable = runnable;
    }

    /**
     * These setters write their fields directly, with no checks.
     */
    public final void setMillisecondTime$Overlays_release(long millisecondTime) {
        this.millisecondTime = millisecondTime;
    }

    public final void setStartTime$Overlays_release(long startTime) {
        this.startTime = startTime;
    }

    public final void setUpdateTime$Overlays_release(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setHours$Overlays_release(long hours) {
        this.hours = hours;
    }

    public final void setMinutes$Overlays_release(long minutes) {
        this.minutes = minutes;
    }

    public final void setSeconds$Overlays_release(long seconds) {
        this.seconds = seconds;
    }
}
