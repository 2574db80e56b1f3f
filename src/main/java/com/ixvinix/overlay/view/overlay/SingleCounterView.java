/*
 * A tally counter overlay that is its own LifecycleOwner so it can observe LiveData. setupView
 * inflates a count text and a menu icon, wires CounterClickListener indexes 0 and 1, and moves the
 * lifecycle to STARTED. For an overlayId other than -1, it observes a Room query for that
 * overlay's Tally rows; for -1 it shows "0". accept styles the view from an OverlayConfig and
 * shows the current tally's lastSeen value. Detaching moves the lifecycle to DESTROYED.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.App;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.model.room.AppDatabase_Impl;
import com.bumptech.glide.f_2;
import com.google.android.gms.internal.measurement.q4_2;

import app.ads.loader.DatabaseHolder;

import app.overlay.listeners.CounterClickListener;
import app.overlay.listeners.MenuDataObserver;
import app.overlay.listeners.OverlayCallback;

import app.overlay.model.OverlayConfig;

import queries.QueryCallable;

import app.storage.records.Tally;

import app.tracking.SqlQuery;

import app.util.AppUtils;

import app.views.ViewFinder;

/**
 * Single counter overlay view
 */
public final class SingleCounterView extends BaseMenuView implements OverlayCallback, LifecycleOwner {
  public static final int DEFAULT_VALUE = 0;
  /**
   * accept displays its lastSeen value; accept leaves the text alone while this is null.
   */
  public Tally tally;
  public int count;
  /**
   * Built in setupView; its y field is the count text and its H field is the menu icon.
   */
  public q4_2 binding;
  public LifecycleRegistry lifecycleRegistry;
  public int step;

  public SingleCounterView(Context context) {
    super(context);
    // The registry must exist before setupView, which sets its state and passes this as the
    // observing owner.
    this.lifecycleRegistry = new LifecycleRegistry(this);
    this.step = 1;
    this.setupView(-1);
  }

  @Override
  public final void accept(OverlayConfig overlay) {
    Tally currentTally = this.tally;
    if (currentTally != null) {
      String countText = String.valueOf(currentTally.lastSeen);
      ((TextView) this.binding.y).setText(countText);
    }

    this.setBackgroundColor(overlay.backgroundColor);
    float textSize = overlay.textSize;
    ((TextView) this.binding.y).setTextSize(textSize);
    // The menu icon is tinted with the text colour so it matches the count.
    AppUtils.tintImageViewWithColor((AppCompatImageView) this.binding.H, overlay.textColor);
    int textColor = overlay.textColor;
    ((TextView) this.binding.y).setTextColor(textColor);
    f_2.b0(this, overlay);
  }

  public final void setupView(int overlayId) {
    // Orientation 1 is VERTICAL; gravity 17 is Gravity.CENTER.
    this.setOrientation(1);
    this.setGravity(17);
    this.setPadding(0, 0, 0, 0);
    this.setClipToPadding(false);
    // LiveData delivers only to owners that are at least STARTED, so this state is set before any
    // observe call.
    Lifecycle.State state = Lifecycle.State.STARTED;
    LifecycleRegistry registry = this.lifecycleRegistry;
    registry.setCurrentState(state);
    LayoutInflater.from(this.getContext()).inflate(R.layout.single_counter_view, this);
    int missingId = R.id.tally_single_count;
    TextView countView = (TextView) ViewFinder.findView(R.id.tally_single_count, this);
    if (countView != null) {
      missingId = R.id.tally_single_menu;
      AppCompatImageView menuView = (AppCompatImageView) ViewFinder.findView(R.id.tally_single_menu, this);
      if (menuView != null) {
        this.binding = new q4_2(this, countView, menuView);
        menuView.setOnClickListener(new CounterClickListener(this, 0));
        ((TextView) this.binding.y).setOnClickListener(new CounterClickListener(this, 1));
        if (overlayId != -1) {
          DatabaseHolder holder = App.database.tallyDao();
          // The 1 reserves one bind argument; bindArgument uses the 1-based index of the "?"
          // placeholder.
          SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM Tally WHERE overlayId = ?");
          query.bindArgument(1, overlayId);
          AppDatabase_Impl database = holder.database;
          // Naming the Tally table lets the invalidation tracker rerun the query whenever that
          // table changes.
          String[] tables = new String[] {"Tally"};
          QueryCallable callable = new QueryCallable(holder, query, 4);
          database.tracker.createLiveData(tables, callable).observe(this, new MenuDataObserver(this, overlayId, 1));
        } else {
          ((TextView) this.binding.y).setText("0");
        }
        return;
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Lifecycle.State state = Lifecycle.State.DESTROYED;
    // At DESTROYED, LiveData removes the observers registered with this owner.
    this.lifecycleRegistry.setCurrentState(state);
  }

  @Override
  public final LifecycleRegistry getLifecycle() {
    return this.lifecycleRegistry;
  }

  public SingleCounterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.lifecycleRegistry = new LifecycleRegistry(this);
    this.step = 1;
    this.setupView(-1);
  }

  public SingleCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.lifecycleRegistry = new LifecycleRegistry(this);
    this.step = 1;
    this.setupView(-1);
  }

  /**
   * Leaves the registry, step and binding unset and inflates nothing.
   */
  public SingleCounterView(Context context, int flags) {
    super(context);
  }

}
