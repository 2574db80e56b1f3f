/*
 * Hosts an AppWidgetHostView that fills this view. accept styles the view for each overlay config.
 * When f_2.S returns false, or the corner radius and stroke width are both 0 or less, it posts a
 * b0_2 with code 25. Otherwise it builds a rounded rectangle from the config's background colour,
 * stroke and radius, and posts it in a TaskRunnable with code 14.
 */
package com.ixvinix.overlay.view.overlay;

import app.overlay.background.TaskRunnable;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.lifecycle.b0_2;

import app.overlay.listeners.OverlayCallback;
import app.overlay.model.OverlayConfig;

import com.ixvinix.overlay.R;
import com.bumptech.glide.f_2;

import runtime.Intrinsics;

public final class WidgetView extends BaseMenuView implements OverlayCallback {
    public static final int DEFAULT_MODE;

    public AppWidgetHostView hostView;

    static {
        DEFAULT_MODE = 0;
    }

    public WidgetView(Context context) {
        this(context, null);
    }

    public WidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter("context", context);
        // Inflates a placeholder layout into this view; the host view is added later by
        // setWidgetHostView.
        inflate(context, R.layout.dummy_view, this);
    }

    @Override
    public final void accept(OverlayConfig overlay) {
        Intrinsics.checkNotNullParameter("overlay", overlay);

        if (!f_2.S(getContext()) || (overlay.cornerRadius <= 0 && overlay.strokeWidth <= 0)) {
            post(new b0_2(this, 25));
            return;
        }

        // Reached only when f_2.S is true and either the radius or the stroke width is positive.
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(overlay.backgroundColor);
        gradientDrawable.setStroke(overlay.strokeWidth, overlay.strokeColor);
        gradientDrawable.setCornerRadius(overlay.cornerRadius);

        post(new TaskRunnable(14, this, gradientDrawable));
    }

    public final void setWidgetHostView(AppWidgetHostView view) {
        Intrinsics.checkNotNullParameter("view", view);
        hostView = view;
        // -1 for both sizes is MATCH_PARENT, so the widget fills this view.
        hostView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        AppWidgetHostView host = hostView;

        if (host != null) {
            host.setPadding(0, 0, 0, 0);
        }

        // Adds the host view after any children already present.
        addView(hostView);
    }

    @Override
    public final void onMenuButtonClicked() {
    }
}
