/*
 * Shows the time in a text overlay whose colour, size, time pattern and font come from accept. The
 * numeric format is stored and mapped to a pattern string. Attaching to a window registers a
 * settings observer on Settings.System and builds and runs a b0_2 task. Detaching unregisters the
 * observer and sets detachedFromWindow.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.lifecycle.b0_2;

import observers.SettingsObserver;

import com.ixvinix.overlay.R;
import com.bumptech.glide.f_2;

import app.overlay.listeners.OverlayCallback;
import app.overlay.model.OverlayConfig;

import androidx.core.content.res.ResourcesCompat;

import app.view.binding.TextOverlayBinding;

import java.util.Calendar;

public class ClockView extends BaseMenuView implements OverlayCallback {

    public static final int DEFAULT_FORMAT = 0;

    public final Calendar calendar = Calendar.getInstance();

    /**
     * Pattern set by setFormat$Overlays_release. It starts as "h:mm aa" because initView applies
     * the default formatValue of 0.
     */
    public String timeFormat;
    public int formatValue;

    public b0_2 updateTask;
    /**
     * Cleared on attach and set on detach, so it records whether the view is currently off the
     * window.
     */
    public boolean detachedFromWindow;

    /**
     * Built with this view. It is registered for Settings.System and its descendant URIs only
     * while the view is attached.
     */
    public final SettingsObserver settingsObserver = new SettingsObserver(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextOverlayBinding binding;

    public ClockView(Context context) {
        super(context);
        initView();
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void accept(OverlayConfig overlay) {
        getBinding().textView.setTextColor(overlay.textColor);
        getBinding().textView.setTextSize(overlay.textSize);

        // Both the raw value and the pattern are updated, so formatValue keeps matching
        // timeFormat.
        setFormatValue$Overlays_release(overlay.format);
        setFormat$Overlays_release(overlay.format);

        // The digital_7 font is used only when f_2.S passes and the config asks for a digital
        // font. Otherwise the default typeface is restored, so an earlier digital setting does not
        // stay.
        if (f_2.S(getContext()) && overlay.isDigitalFont) {
            Typeface digitalFont = ResourcesCompat.getFont(getContext(), R.font.digital_7);
            getBinding().textView.setTypeface(digitalFont);
        } else {
            getBinding().textView.setTypeface(null);
        }
    }

    public final TextOverlayBinding getBinding() {
        return binding;
    }

    public final void initView() {
        setGravity(Gravity.CENTER);
        // The binding is inflated with this view as its parent before the first pattern is
        // applied; accept and setTimeText both read it.
        setBinding(TextOverlayBinding.inflate(LayoutInflater.from(getContext()), this));

        setFormat$Overlays_release(formatValue);
    }

    public void setTimeText(String timeString) {
        getBinding().textView.setText(timeString);
    }

    @Override
    public final void onAttachedToWindow() {
        detachedFromWindow = false;
        super.onAttachedToWindow();

        getContext().getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);

        // A new task is built on every attach and run once right away.
        updateTask = new b0_2(this, 16);
        updateTask.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Matches the registration in onAttachedToWindow, so the observer does not stay registered
        // after the view is detached.
        getContext().getContentResolver().unregisterContentObserver(settingsObserver);
        detachedFromWindow = true;
    }

    public final void setBinding(TextOverlayBinding textOverlayBinding) {
        binding = textOverlayBinding;
    }

    public final void setFormat$Overlays_release(int i) {
        // 0 picks "h:mm aa" and 1 picks "k:mm". Any other value leaves the previous pattern in
        // place.
        if (i == 0) {
            timeFormat = "h:mm aa";
        } else if (i == 1) {
            timeFormat = "k:mm";
        }
    }

    public final void setFormatValue$Overlays_release(int i) {
        formatValue = i;
    }
}
