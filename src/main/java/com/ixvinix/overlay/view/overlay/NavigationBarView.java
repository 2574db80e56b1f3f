/*
 * Shows a three-button navigation bar: back, home and recents. The constructor inflates the
 * layout, checks that each button exists, keeps them in binding and gives each one a
 * NavigationButtonListener with index 0, 1 or 2. accept posts a TaskRunnable carrying the new
 * config to this view's message queue, but only when at least one of the back, ring or recents
 * flags is set. The menu button does nothing here.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvinix.overlay.R;
import com.google.android.gms.internal.ads.op;

import app.overlay.listeners.NavigationButtonListener;
import app.overlay.listeners.OverlayCallback;

import app.overlay.model.OverlayConfig;

import app.overlay.background.TaskRunnable;

import app.views.ViewFinder;

/**
 * Navigation Bar overlay view
 */
public final class NavigationBarView extends BaseMenuView implements OverlayCallback {

  public static final int DEFAULT_VALUE = 0;
  public final op binding;

  public NavigationBarView(Context context) {
    this(context, null);
  }

  @Override
  public final void accept(OverlayConfig overlay) {
    // When all three flags are false nothing is posted, so the bar keeps its previous state.
    if (overlay.navigationShowBack || overlay.navigationShowRing || overlay.navigationShowRecents) {
      this.post((Runnable)(new TaskRunnable(5, this, overlay)));
    }

  }

  @Override
  public final void onMenuButtonClicked() {
  }

  public NavigationBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // With attachToRoot false, inflate returns the layout's own root, which is cast to
    // LinearLayout later; addView then attaches it by hand.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.navigation_bar_view, this, false);
    addView(view);
    // missingId moves to the next ID before each lookup, so the exception names the first button
    // that is missing.
    int missingId = R.id.navigation_back;
    View backButton = (AppCompatImageView) ViewFinder.findView(R.id.navigation_back, view);
    if (backButton != null) {
      missingId = R.id.navigation_home;
      AppCompatImageView homeButton = (AppCompatImageView) ViewFinder.findView(R.id.navigation_home, view);
      if (homeButton != null) {
        missingId = R.id.navigation_recent;
        AppCompatImageView recentButton = (AppCompatImageView) ViewFinder.findView(R.id.navigation_recent, view);
        if (recentButton != null) {
          LinearLayout root = (LinearLayout) view;
          this.binding = new op(backButton, homeButton, recentButton, root, 21);
          // The second argument tells the shared listener class which button was pressed.
          backButton.setOnClickListener(new NavigationButtonListener(this, 0));
          ((AppCompatImageView) this.binding.H).setOnClickListener(new NavigationButtonListener(this, 1));
          ((AppCompatImageView) this.binding.I).setOnClickListener(new NavigationButtonListener(this, 2));
          return;
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
