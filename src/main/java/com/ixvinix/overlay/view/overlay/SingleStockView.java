/*
 * Shows a single stock entry inside a ClockView subclass. Every constructor ends in bindViews,
 * which inflates single_stock_view, hides the inherited text view and keeps the refresh icon and
 * time label in binding2. bindViews also starts a load when the config carries a non-empty
 * stockSymbol. loadStockData clears handler2, spins the refresh icon and launches work on the main
 * dispatcher through AppScope. setTimeText copies each time update from ClockView into the
 * layout's own time label, and detaching from the window clears handler2.
 */
package com.ixvinix.overlay.view.overlay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adapter.AppListAdapter;

import app.analytics.Logger2;

import async.AppScope;
import async.CoroutineDispatchers;
import async.DispatcherProvider;

import checks.NullChecks;

import com.ixvinix.overlay.R;
import com.google.android.exoplayer2.ui.b0_2;

import dispatch.MainDispatcher;

import app.overlay.listeners.EmptySuspendFunction;

import app.overlay.model.OverlayConfig;

import scheduling.WorkDispatcher;

import app.util.AppUtils;

import app.views.ViewFinder;

/**
 * Stock price view
 */
public final class SingleStockView extends ClockView {
    public static final int INITIAL_VALUE;
    /**
     * Holds the refresh icon and time label once bindViews succeeds. setTimeText skips its extra
     * update while this is null, but loadStockData and bindViews treat null as an
     * uninitialized-property error named internalBinding.
     */
    public AppListAdapter binding2;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread. It is cleared at
     * the start of each load and on detach.
     */
    public final Handler handler2 = new Handler(Looper.getMainLooper());

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * These constructors bind with no config, so no refresh listener is attached and no load
     * starts until accept supplies a symbol.
     */
    public SingleStockView(Context context) {
        super(context);
        NullChecks.checkNotNullParameter("context", context);
        SingleStockView.this.bindViews(null);
    }

    public SingleStockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkNotNullParameter("context", context);
        SingleStockView.this.bindViews(null);
    }

    public SingleStockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        NullChecks.checkNotNullParameter("context", context);
        SingleStockView.this.bindViews(null);
    }

    /**
     * Binding with a config lets a non-empty stockSymbol wire the refresh click and trigger an
     * immediate load during construction.
     */
    public SingleStockView(Context context, OverlayConfig overlay) {
        super(context);
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("overlay", overlay);
        SingleStockView.this.bindViews(overlay);
    }

    /**
     * Reloads only when the config has a non-empty symbol and the view's context is an Activity.
     * With a service or application context nothing happens. The config is neither stored nor
     * passed to the parent here.
     */
    @Override
    public final void accept(OverlayConfig overlay) {
        NullChecks.checkNotNullParameter("overlay", overlay);
        CharSequence stockSymbol = overlay.stockSymbol;
        if (stockSymbol != null && stockSymbol.length() != 0 && getContext() instanceof Activity) {
            loadStockData();
        }
    }

    /**
     * Lets ClockView update its own state first, then mirrors the same string into the stock
     * layout's time label. Before bindViews has set binding2, only the parent update happens.
     */
    @Override
    public final void setTimeText(String timeString) {
        NullChecks.checkNotNullParameter("timeString", timeString);
        super.setTimeText(timeString);
        AppListAdapter list2 = binding2;
        if (list2 != null) {
            AppCompatTextView timeView = (AppCompatTextView) list2.time;
            timeView.setText(timeString);
        }
    }

    public final void bindViews(OverlayConfig overlay) {
        // A value of 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        // Inflating with attachToRoot false and then calling addView makes the layout's root a
        // single child of this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.single_stock_view, this, false);
        SingleStockView.this.addView(view);
        // viewId always holds the ID currently being looked up, so a failed lookup falls through
        // with the missing view's ID. For example, a layout without stock_price reaches the throw
        // with viewId equal to R.id.stock_price.
        int viewId = R.id.stock_name;
        if ((AppCompatTextView) ViewFinder.findChild(R.id.stock_name, view) != null) {
            viewId = R.id.stock_percentage;
            if ((AppCompatTextView) ViewFinder.findChild(R.id.stock_percentage, view) != null) {
                viewId = R.id.stock_price;
                if ((AppCompatTextView) ViewFinder.findChild(R.id.stock_price, view) != null) {
                    viewId = R.id.stock_refresh;
                    AppCompatImageView view2 = (AppCompatImageView) ViewFinder.findChild(R.id.stock_refresh, view);
                    if (view2 != null) {
                        viewId = R.id.stock_time;
                        AppCompatTextView view3 = (AppCompatTextView) ViewFinder.findChild(R.id.stock_time, view);
                        if (view3 != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding2 = new AppListAdapter(view2, view3, false);
                            // Hides the text view inherited from the parent binding, so only the
                            // stock layout is shown.
                            getBinding().textView.setVisibility(View.GONE);
                            if (overlay != null) {
                                String stockSymbol = overlay.stockSymbol;
                                if (stockSymbol != null && stockSymbol.length() != 0) {
                                    AppListAdapter binding = SingleStockView.this.binding2;
                                    if (binding == null) {
                                        NullChecks.throwUninitializedPropertyAccessException("internalBinding");
                                        throw null;
                                    }
                                    AppCompatImageView refreshView = (AppCompatImageView) binding.refresh;
                                    // Refresh clicks are wired only when a symbol exists at bind
                                    // time. Views built without a config never get this listener,
                                    // even if accept later loads data.
                                    refreshView.setOnClickListener(new b0_2(SingleStockView.this, 14));
                                    SingleStockView.this.loadStockData();
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The message carries the full
        // resource name of that view.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requires bindViews to have completed, because a null binding2 throws. It clears anything
     * still queued on handler2 so repeated loads do not leave earlier callbacks pending, then
     * starts the refresh icon spinning as a busy indicator.
     */
    public final void loadStockData() {
        Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this), "Loading stock data");
        handler2.removeCallbacksAndMessages(null);
        AppListAdapter list2 = binding2;
        if (list2 == null) {
            NullChecks.throwUninitializedPropertyAccessException("internalBinding");
            throw null;
        }
        AppUtils.startSpinAnimation((AppCompatImageView) list2.refresh);
        AppScope scope = AppScope.INSTANCE;
        WorkDispatcher coroutine = DispatcherProvider.DEFAULT;
        // Launches within the process-wide AppScope on MainDispatcher.main.
        CoroutineDispatchers.launch(scope, MainDispatcher.main, new EmptySuspendFunction(2, null), 2);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops queued handler2 work before the view leaves its window, so no callback runs
        // against a detached view.
        handler2.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
