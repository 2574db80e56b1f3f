/*
 * Row of four system action icons: lock, notifications, power menu and quick settings, inflated
 * from system_actions_view. The constructor checks that each icon exists and wraps them, with the
 * root layout, in an AdCallbackAdapter. It then gives them SystemActionsClickListener instances
 * tagged 0 to 3. accept hands the config to a TaskRunnable posted on this view.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.loader.AdCallbackAdapter;

import app.overlay.background.TaskRunnable;

import app.overlay.listeners.OverlayCallback;
import app.overlay.listeners.SystemActionsClickListener;

import app.overlay.model.OverlayConfig;

import com.ixvinix.overlay.R;

import checks.NullChecks;

import app.views.ViewFinder;

/**
 * Actions view
 */
public final class SystemActionsView extends BaseMenuView implements OverlayCallback {
    public static final int INITIAL_VALUE;
    /**
     * Assigned once in the constructor. Its first, third and fourth fields receive the listeners
     * tagged 1 to 3.
     */
    public final AdCallbackAdapter binding;

    public SystemActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkNotNullParameter("context", context);
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.system_actions_view, this, false);
        SystemActionsView.this.addView(view);
        // viewId holds the ID of the current lookup, so when a child is missing the exception
        // names that view. For example, without system_power_menu it reports
        // R.id.system_power_menu.
        int viewId = R.id.system_lock;
        View view2 = ViewFinder.findChild(viewId, view);
        if (view2 != null) {
            view2 = (AppCompatImageView)view2;
            viewId = R.id.system_notifications;
            View view3 = ViewFinder.findChild(viewId, view);
            if (view3 != null) {
                view3 = (AppCompatImageView)view3;
                viewId = R.id.system_power_menu;
                View view4 = ViewFinder.findChild(viewId, view);
                if (view4 != null) {
                    view4 = (AppCompatImageView)view4;
                    viewId = R.id.system_quick_settings;
                    View view5 = ViewFinder.findChild(viewId, view);
                    if (view5 != null) {
                        view5 = (AppCompatImageView)view5;
                        // Built before any listener is set, because the steps below read their
                        // views back from binding.
                        binding = new AdCallbackAdapter((AppCompatImageView)view2, (AppCompatImageView)view3, (AppCompatImageView)view4, (AppCompatImageView)view5, (LinearLayout)view, 15, false);
                        // The lock icon gets listener tag 0 only on API level 28 or newer. Older
                        // versions hide it with GONE (8), so it takes no space in the row.
                        if (Build.VERSION.SDK_INT >= 28) {
                            view2.setOnClickListener(new SystemActionsClickListener(SystemActionsView.this, 0));
                        } else {
                            ((AppCompatImageView)view2).setVisibility(8);
                        }
                        AdCallbackAdapter actionsBinding = binding;
                        if (actionsBinding == null) {
                            NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Tags 1, 2 and 3 go to the views stored as first, third and fourth in
                        // binding. Each click reaches the same listener class with a different
                        // tag.
                        AppCompatImageView actionView = (AppCompatImageView)actionsBinding.first;
                        actionView.setOnClickListener(new SystemActionsClickListener(SystemActionsView.this, 1));
                        AdCallbackAdapter actionsBinding2 = binding;
                        if (actionsBinding2 == null) {
                            NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        actionView = (AppCompatImageView)actionsBinding2.third;
                        actionView.setOnClickListener(new SystemActionsClickListener(SystemActionsView.this, 2));
                        AdCallbackAdapter actionsBinding3 = binding;
                        if (actionsBinding3 == null) {
                            NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        actionView = (AppCompatImageView)actionsBinding3.fourth;
                        actionView.setOnClickListener(new SystemActionsClickListener(SystemActionsView.this, 3));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delegates with null attributes, so the main constructor inflates and wires everything before
     * this context check runs.
     */
    public SystemActionsView(Context context) {
        this(context, null);
        NullChecks.checkNotNullParameter("context", context);
    }

    @Override
    public final void accept(OverlayConfig overlay) {
        NullChecks.checkNotNullParameter("overlay", overlay);
        // Always posts, so visibility is refreshed even when all flags are false.
        // Posting runs the task on the UI thread after the current pass.
        SystemActionsView.this.post(new TaskRunnable(9, SystemActionsView.this, overlay));
    }

    /**
     * Menu button clicks have no effect on this view.
     */
    @Override
    public final void onMenuButtonClicked() {
    }

    static {
        INITIAL_VALUE = 0;
    }
}
