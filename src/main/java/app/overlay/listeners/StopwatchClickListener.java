/*
 * Handles StopwatchView's start/pause (action 0), reset (action 1) and lap (any other code)
 * buttons. The branches share timing state on the view: flag marks running, startTime is the
 * uptime at the last start, and timeBuff holds time from earlier runs. millisecondTime and
 * updateTime are read as they stand, and stopHandler drives the view's runnable. Laps are child
 * views of the LinearLayout in binding.a, newest first, each tagged with the updateTime at which
 * it was taken. The next lap reads that tag to compute its duration.
 */
package app.overlay.listeners;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.Logger2;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.StopwatchView;
import com.google.android.gms.internal.ads.v9;
import app.overlay.model.OverlayConfig;
import text.StringFormatter;
import app.util.AppUtils;

import java.util.Arrays;

public final class StopwatchClickListener implements View.OnClickListener {
    public final int action;
    public final StopwatchView view;

    public StopwatchClickListener(StopwatchView stopwatchView, int i) {
        this.action = i;
        this.view = stopwatchView;
    }

    @Override
    public final void onClick(View view) {
        v9 stopwatchBinding;
        TextView textView;
        StopwatchView stopwatchView = this.view;
        switch (this.action) {
            case 0: {
                int value = StopwatchView.INITIAL_VALUE;
                lf.g_2.e("this$0", stopwatchView);
                // While running, the time since the last start is folded into timeBuff so the next
                // start resumes from the total. For example, timeBuff 5000 plus millisecondTime
                // 2000 gives 7000.
                if (stopwatchView.flag) {
                    long buffered = stopwatchView.timeBuff;
                    long elapsed = stopwatchView.millisecondTime;
                    stopwatchView.timeBuff = buffered + elapsed;
                    stopwatchView.stopHandler.removeCallbacks(stopwatchView.runnable);
                    ((AppCompatImageView) stopwatchView.binding.b).setImageResource(R.drawable.ic_play);
                    stopwatchView.flag = false;
                    return;
                }
                ((AppCompatImageView) stopwatchView.binding.b).setImageResource(R.drawable.ic_pause);
                // uptimeMillis is used rather than wall-clock time, so changing the device clock
                // does not shift the count.
                stopwatchView.startTime = SystemClock.uptimeMillis();
                // A delay of 0 posts the runnable at once, so the display updates without waiting
                // for a tick.
                stopwatchView.stopHandler.postDelayed(stopwatchView.runnable, 0L);
                stopwatchView.flag = true;
                return;
            }
            case 1: {
                int value = StopwatchView.INITIAL_VALUE;
                lf.g_2.e("this$0", stopwatchView);
                long buffered = stopwatchView.timeBuff;
                long elapsed = stopwatchView.millisecondTime;
                // Reset first performs the same steps as pause, then sets timeBuff to 0 so the
                // next start counts from zero.
                stopwatchView.timeBuff = buffered + elapsed;
                stopwatchView.stopHandler.removeCallbacks(stopwatchView.runnable);
                v9 resetBinding = stopwatchView.binding;
                ((AppCompatImageView) resetBinding.b).setImageResource(R.drawable.ic_play);
                stopwatchView.flag = false;
                stopwatchView.timeBuff = 0L;
                ((AppCompatTextView) resetBinding.c).setText("00");
                ((AppCompatTextView) resetBinding.e).setText("00");
                ((AppCompatTextView) resetBinding.f).setText("00");
                ((AppCompatTextView) resetBinding.d).setText("000");
                ((LinearLayout) resetBinding.a).removeAllViews();
                return;
            }
            default: {
                int value = StopwatchView.INITIAL_VALUE;
                lf.g_2.e("this$0", stopwatchView);
                // Laps are recorded only while running; a click while paused does nothing.
                if (stopwatchView.flag) {
                    long updateTime = stopwatchView.updateTime;
                    stopwatchBinding = stopwatchView.binding;
                    // The first lap's duration is the full updateTime. Later laps subtract the
                    // newest lap's tag, for example 15500 minus 12000 gives 3500 ms.
                    long lapTime = ((LinearLayout) stopwatchBinding.a).getChildCount() == 0 ? updateTime : updateTime - Long.parseLong(((LinearLayout) stopwatchBinding.a).getChildAt(0).getTag().toString());
                    Logger2 logger2 = Logger2.INSTANCE;
                    // Since lapTime is updateTime minus the previous tag, this logged difference
                    // equals that tag, or 0 for the first lap.
                    long difference = updateTime - lapTime;
                    String classSimpleName = AppUtils.getClassSimpleName(stopwatchView);
                    StringBuilder sb = new StringBuilder("Lap timestamp ");
                    sb.append(lapTime);
                    sb.append(" update time ");
                    sb.append(updateTime);
                    sb.append(" and minus = ");
                    sb.append(difference);
                    logger2.info(classSimpleName, sb.toString());
                    // Split the lap duration into hours, minutes, seconds and milliseconds
                    int totalSeconds = (int) (lapTime / 1000);
                    int minutes = (totalSeconds / 60) % 60;
                    int hours = totalSeconds / 3600;
                    int seconds = totalSeconds % 60;
                    int millis = (int) (lapTime % 1000);
                    // The row is inflated without a parent and is attached only by the addView at
                    // the end.
                    View lapView = LayoutInflater.from(stopwatchView.getContext()).inflate(R.layout.stopwatch_lap_item, (ViewGroup) null);
                    View hourView = lapView.findViewById(R.id.lap_timer_hour);
                    lf.g_2.d("findViewById(...)", hourView);
                    TextView hourText = (TextView) hourView;
                    View minuteView = lapView.findViewById(R.id.lap_timer_minute);
                    lf.g_2.d("findViewById(...)", minuteView);
                    TextView minuteText = (TextView) minuteView;
                    View secondView = lapView.findViewById(R.id.lap_timer_second);
                    lf.g_2.d("findViewById(...)", secondView);
                    TextView secondText = (TextView) secondView;
                    View milliView = lapView.findViewById(R.id.lap_timer_milli);
                    lf.g_2.d("findViewById(...)", milliView);
                    stopwatchView.displayTime(hourText, minuteText, secondText, (TextView) milliView);
                    // The bracketed lap duration appears only when an earlier lap exists, for
                    // example "(01:02:05:250)". The first lap hides it (8 is View.GONE).
                    if (((LinearLayout) stopwatchBinding.a).getChildCount() > 0) {
                        textView = (TextView) lapView.findViewById(R.id.lap_timer_diff);
                        Object[] hourArgs = new Object[1];
                        hourArgs[0] = Integer.valueOf(hours);
                        String formattedHours = String.format("%02d", Arrays.copyOf(hourArgs, 1));
                        Object[] minuteArgs = new Object[1];
                        minuteArgs[0] = Integer.valueOf(minutes);
                        String formattedMinutes = String.format("%02d", Arrays.copyOf(minuteArgs, 1));
                        Object[] secondArgs = new Object[1];
                        secondArgs[0] = Integer.valueOf(seconds);
                        String formattedSeconds = String.format("%02d", Arrays.copyOf(secondArgs, 1));
                        Object[] milliArgs = new Object[1];
                        milliArgs[0] = Integer.valueOf(millis);
                        String formattedMillis = String.format("%03d", Arrays.copyOf(milliArgs, 1));
                        StringBuilder lapText = StringFormatter.builder("(", formattedHours, ":", formattedMinutes, ":");
                        lapText.append(formattedSeconds);
                        lapText.append(":");
                        lapText.append(formattedMillis);
                        lapText.append(")");
                        textView.setText(lapText.toString());
                    } else {
                        ((TextView) lapView.findViewById(R.id.lap_timer_diff)).setVisibility(8);
                    }
                    // Styling is applied only when the view has an overlay: text size and color go
                    // on the duration field, and applyTextStyle is applied to the wrapper.
                    if (stopwatchView.overlay != null) {
                        TextView sizeText = (TextView) lapView.findViewById(R.id.lap_timer_diff);
                        OverlayConfig overlayConfig = stopwatchView.overlay;
                        if (overlayConfig == null) {
                            lf.g_2.h("overlay");
                            throw null;
                        }
                        sizeText.setTextSize(overlayConfig.textSize);
                        TextView colorText = (TextView) lapView.findViewById(R.id.lap_timer_diff);
                        OverlayConfig colorConfig = stopwatchView.overlay;
                        if (colorConfig == null) {
                            lf.g_2.h("overlay");
                            throw null;
                        }
                        colorText.setTextColor(colorConfig.textColor);
                        View wrapperView = lapView.findViewById(R.id.lap_timer_wrapper);
                        lf.g_2.d("findViewById(...)", wrapperView);
                        stopwatchView.applyTextStyle((LinearLayout) wrapperView);
                    }
                    // The tag stores updateTime as a Long, whose toString the next lap parses.
                    // Adding at index 0 keeps the newest lap first, which is the child that
                    // computation reads.
                    lapView.setTag(Long.valueOf(updateTime));
                    ((LinearLayout) stopwatchBinding.a).addView(lapView, 0);
                    return;
                }
                return;
            }
        }
    }
}
