/*
 * Stopwatch overlay with start, reset and lap buttons and hour, minute, second and millisecond
 * labels. The constructor inflates stopwatch_view, checks that each required child exists, stores
 * them in binding and routes clicks to StopwatchClickListener instances told apart by tags 0 to 2.
 * It also creates stopHandler on the main looper and keeps a ReceiverDelayTask as runnable. The
 * time fields are written through the setters and rendered by displayTime. accept applies the
 * config's background, text size and color, and detaching removes runnable from stopHandler.
 */
package com.ixvinix.overlay.view.overlay;

import app.analytics.Logger2;

import app.overlay.listeners.OverlayCallback;
import app.overlay.listeners.StopwatchClickListener;

import app.overlay.model.OverlayConfig;

import app.util.AppUtils;

import tasks.ReceiverDelayTask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvinix.overlay.R;
import com.google.android.gms.internal.ads.v9;

import java.util.Arrays;

import checks.NullChecks;

import app.views.ViewFinder;

/**
 * A stopwatch [View].
 */
public final class StopwatchView extends BaseMenuView implements OverlayCallback {
    public static final int INITIAL_VALUE;
    public long updateTime;
    /**
     * Rendered by displayTime, with two digits for seconds, minutes and hours and three for
     * milliSeconds. In this class only the setters below write them.
     */
    public int seconds;
    public int minutes;
    public int hours;
    public int milliSeconds;

    /**
     * Filled in the constructor: a is the lap container, b start, c hour, d milli, e minute, f
     * second, g the menu anchor and h the time wrapper. The reset and lap buttons and the
     * separators are not kept.
     */
    public final v9 binding;
    /**
     * Created on the main looper in the constructor. onDetachedFromWindow calls it without a null
     * check, so it must never be left unset.
     */
    public Handler stopHandler;
    public Runnable runnable;
    public boolean flag;
    public long millisecondTime;
    public long startTime;
    public long timeBuff;
    /**
     * Last config passed to accept. applyTextStyle does nothing while this is null.
     */
    public OverlayConfig overlay;

    public StopwatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkNotNullParameter("context", context);
        // Inflated with attachToRoot false and then added explicitly, so the layout root is one
        // child of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.stopwatch_view, this, false);
        StopwatchView.this.addView(view);
        // viewId always tracks the ID being looked up, so the exception names the first missing
        // view. For example, a layout lacking stop_timer_milli falls through with viewId equal to
        // R.id.stop_timer_milli.
        int viewId = R.id.stop_lap;
        View lapView = (AppCompatTextView) ViewFinder.findChild(R.id.stop_lap, view);
        if (lapView != null) {
            viewId = R.id.stop_lap_container;
            LinearLayout lapContainer = (LinearLayout) ViewFinder.findChild(R.id.stop_lap_container, view);
            if (lapContainer != null) {
                viewId = R.id.stop_reset;
                View resetView = (AppCompatImageView) ViewFinder.findChild(R.id.stop_reset, view);
                if (resetView != null) {
                    viewId = R.id.stop_start;
                    View startView = (AppCompatImageView) ViewFinder.findChild(R.id.stop_start, view);
                    if (startView != null) {
                        viewId = R.id.stop_timer_hour;
                        AppCompatTextView hourView = (AppCompatTextView) ViewFinder.findChild(R.id.stop_timer_hour, view);
                        if (hourView != null) {
                            viewId = R.id.stop_timer_hour_separator;
                            // Both separators must exist in the layout, but neither is stored in
                            // binding.
                            if ((AppCompatTextView) ViewFinder.findChild(R.id.stop_timer_hour_separator, view) != null) {
                                viewId = R.id.stop_timer_milli;
                                AppCompatTextView milliView = (AppCompatTextView) ViewFinder.findChild(R.id.stop_timer_milli, view);
                                if (milliView != null) {
                                    viewId = R.id.stop_timer_minute;
                                    AppCompatTextView minuteView = (AppCompatTextView) ViewFinder.findChild(R.id.stop_timer_minute, view);
                                    if (minuteView != null) {
                                        viewId = R.id.stop_timer_minute_separator;
                                        if ((AppCompatTextView) ViewFinder.findChild(R.id.stop_timer_minute_separator, view) != null) {
                                            viewId = R.id.stop_timer_second;
                                            AppCompatTextView secondView = (AppCompatTextView) ViewFinder.findChild(R.id.stop_timer_second, view);
                                            if (secondView != null) {
                                                viewId = R.id.stop_timer_second_separator;
                                                if ((AppCompatTextView) ViewFinder.findChild(R.id.stop_timer_second_separator, view) != null) {
                                                    viewId = R.id.stopwatch_menu_anchor;
                                                    View menuAnchor = ViewFinder.findChild(R.id.stopwatch_menu_anchor, view);
                                                    if (menuAnchor != null) {
                                                        viewId = R.id.stopwatch_time_wrapper;
                                                        LinearLayout timeWrapper = (LinearLayout) ViewFinder.findChild(R.id.stopwatch_time_wrapper, view);
                                                        if (timeWrapper != null) {
                                                            LinearLayout root = (LinearLayout) view;
                                                            v9 viewBinding = new v9();
                                                            viewBinding.a = lapContainer;
                                                            viewBinding.b = startView;
                                                            viewBinding.c = hourView;
                                                            viewBinding.d = milliView;
                                                            viewBinding.e = minuteView;
                                                            viewBinding.f = secondView;
                                                            viewBinding.g = menuAnchor;
                                                            viewBinding.h = timeWrapper;
                                                            this.binding = viewBinding;
                                                            StopwatchView.this.stopHandler = new Handler(Looper.getMainLooper());
                                                            // One listener class serves all three buttons,
                                                            // distinguished by the integer tag passed along with
                                                            // this view.
                                                            startView.setOnClickListener(new StopwatchClickListener(StopwatchView.this, 0));
                                                            resetView.setOnClickListener(new StopwatchClickListener(StopwatchView.this, 1));
                                                            lapView.setOnClickListener(new StopwatchClickListener(StopwatchView.this, 2));
                                                            // Stored so onDetachedFromWindow can remove it from
                                                            // stopHandler.
                                                            StopwatchView.this.runnable = new ReceiverDelayTask(StopwatchView.this, 23);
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
        // Reached only when a lookup returned null. The message carries the full resource name
        // held in viewId.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delegates with null attributes. The context check therefore runs only after the main
     * constructor has already inflated the layout.
     */
    public StopwatchView(Context context) {
        this(context, null);
        NullChecks.checkNotNullParameter("context", context);
    }

    @Override
    public final void accept(OverlayConfig overlay) {
        NullChecks.checkNotNullParameter("overlay", overlay);
        StopwatchView.this.overlay = overlay;
        setBackgroundColor(overlay.backgroundColor);
        try {
            LinearLayout linearLayout = (LinearLayout) binding.h;
            NullChecks.checkNotNullExpressionValue("stopwatchTimeWrapper", linearLayout);
            applyTextStyle(linearLayout);
        } catch (Exception e) {
            Logger2.INSTANCE.logError(AppUtils.getClassSimpleName(this), "Binding is null for Stopwatch text attrs", e, true);
        }
    }

    /**
     * Styles only the direct TextView children of the wrapper; labels nested deeper are left as
     * they are. The loop runs i from 0 to childCount inclusive. The last index has no child,
     * getChildAt returns null for it, and the instanceof test skips it. With three children it
     * visits 0, 1, 2 and 3 and styles at most three views.
     */
    public final void applyTextStyle(LinearLayout viewGroup) {
        if (overlay != null) {
            int childCount = viewGroup.getChildCount();
            if (childCount >= 0) {
                int i = 0;
                while (true) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt instanceof TextView) {
                        TextView view = (TextView) childAt;
                        view.setTextSize(overlay.textSize);
                        view.setTextColor(overlay.textColor);
                    }
                    if (i == childCount) {
                        break;
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Zero-pads each value, so hours 5 becomes "05" and milliSeconds 7 becomes "007". Values wider
     * than the pad, such as hours 123, print in full. String.format uses the default locale, and
     * Arrays.copyOf only passes a fresh copy of the one-element array as the varargs.
     */
    public final void displayTime(TextView txtHours, TextView txtMinutes, TextView txtSeconds, TextView txtMilli) {
        Object[] objectArray = new Object[]{hours};
        txtHours.setText(String.format("%02d", Arrays.copyOf(objectArray, objectArray.length)));
        objectArray = new Object[]{minutes};
        txtMinutes.setText(String.format("%02d", Arrays.copyOf(objectArray, objectArray.length)));
        objectArray = new Object[]{seconds};
        txtSeconds.setText(String.format("%02d", Arrays.copyOf(objectArray, objectArray.length)));
        objectArray = new Object[]{milliSeconds};
        txtMilli.setText(String.format("%03d", Arrays.copyOf(objectArray, objectArray.length)));
    }

    /**
     * Menu button clicks have no effect on this view.
     */
    @Override
    public final void onMenuButtonClicked() {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removes pending posts of the current runnable so it cannot run against a detached view.
        super.onDetachedFromWindow();
        stopHandler.removeCallbacks(runnable);
    }

    static {
        INITIAL_VALUE = 0;
    }

    public final void setFlag$Overlays_release(boolean bl) {
        flag = bl;
    }

    /**
     * Like the other setters here, this performs no range check. Any int, even a negative one,
     * reaches displayTime unchanged.
     */
    public final void setHours$Overlays_release(int n) {
        hours = n;
    }

    public final void setMilliSeconds$Overlays_release(int n) {
        milliSeconds = n;
    }

    public final void setMillisecondTime$Overlays_release(long l) {
        millisecondTime = l;
    }

    public final void setMinutes$Overlays_release(int n) {
        minutes = n;
    }

    /**
     * Rejects null. onDetachedFromWindow removes whichever runnable is current at that time.
     */
    public final void setRunnable(Runnable runnable) {
        NullChecks.checkNotNullParameter("<set-?>", runnable);
        this.runnable = runnable;
    }

    public final void setSeconds$Overlays_release(int n) {
        seconds = n;
    }

    public final void setStartTime$Overlays_release(long l) {
        startTime = l;
    }

    /**
     * Rejects null, since onDetachedFromWindow calls into the handler without a guard.
     */
    public final void setStopHandler(Handler handler) {
        NullChecks.checkNotNullParameter("<set-?>", handler);
        stopHandler = handler;
    }

    public final void setTimeBuff$Overlays_release(long l) {
        timeBuff = l;
    }

    public final void setUpdateTime$Overlays_release(long l) {
        updateTime = l;
    }
}
