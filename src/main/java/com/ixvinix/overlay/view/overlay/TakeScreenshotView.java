/*
 * Single-button overlay that inflates take_screenshot_view, wraps its take_screenshot icon in a
 * ViewWrapper and attaches a b0_2 click handler with tag 15. accept records the config's
 * hideOnScreenshot flag in enabled, then posts a TaskRunnable with tag 10 so the config is handled
 * on the UI thread after the current pass.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.overlay.background.TaskRunnable;

import app.overlay.listeners.OverlayCallback;

import app.overlay.model.OverlayConfig;

import com.ixvinix.overlay.R;
import com.google.android.exoplayer2.ui.b0_2;

import checks.NullChecks;

import wrappers.ViewWrapper;

import app.views.ViewFinder;

/**
 * Screenshot overlay view
 */
public final class TakeScreenshotView extends BaseMenuView implements OverlayCallback {
    public static final int INITIAL_VALUE;

    public final ViewWrapper binding;
    /**
     * Copy of hideOnScreenshot from the last accept. It stays false until accept runs.
     */
    public boolean enabled;

    public TakeScreenshotView(Context context) {
        this(context, null);
        NullChecks.checkNotNullParameter("context", context);
    }

    public TakeScreenshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkNotNullParameter("context", context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.take_screenshot_view, this, false);
        TakeScreenshotView.this.addView(view);
        LinearLayout root = (LinearLayout) view;
        // This is the only required child; without it the constructor throws with its resource
        // name.
        int viewId = R.id.take_screenshot;
        View view2 = ViewFinder.findChild(viewId, view);
        if (view2 != null) {
            view2 = (AppCompatImageView)view2;
            binding = new ViewWrapper((AppCompatImageView)view2, 14);
            view2.setOnClickListener(new b0_2(TakeScreenshotView.this, 15));
        } else {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void accept(OverlayConfig overlay) {
        NullChecks.checkNotNullParameter("overlay", overlay);
        // Set before posting, so anything reading enabled when the posted task runs sees the new
        // value.
        enabled = overlay.hideOnScreenshot;
        TakeScreenshotView.this.post(new TaskRunnable(10, TakeScreenshotView.this, overlay));
    }

    @Override
    public final void onMenuButtonClicked() {
    }

    static {
        INITIAL_VALUE = 0;
    }
}
