/*
 * Shows a permission prompt overlay. The constructor inflates the layout and checks that the
 * get_started, menu_anchor and title views exist. It then broadcasts an intent to the app's own
 * receivers saying the permission overlay was shown, and attaches a click handler to get_started.
 * The menu button opens a popup from the overlay_permission menu, anchored at menu_anchor, and
 * PermissionMenuItemClickListener handles the choices. accept ignores the config.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvinix.overlay.R;
import com.google.android.exoplayer2.ui.b0_2;

import app.overlay.listeners.OverlayCallback;
import app.overlay.listeners.PermissionMenuItemClickListener;

import app.overlay.model.OverlayConfig;

import app.util.AppUtils;

import app.views.ViewFinder;

/**
 * PermissionCheck view
 */
public final class PermissionCheckView extends BaseMenuView implements OverlayCallback {
  public static final int DEFAULT_VALUE = 0;

  public PermissionCheckView(Context context) {
    this(context, null);
  }

  @Override
  public final void accept(OverlayConfig overlay) {
  }

  @Override
  public final void onMenuButtonClicked() {
    // menu_anchor is confirmed to exist at construction, so the popup always has an anchor view.
    PopupMenu menu = new PopupMenu(this.getContext(), this.findViewById(R.id.menu_anchor));
    menu.getMenuInflater().inflate(R.menu.overlay_permission, menu.getMenu());
    menu.setOnMenuItemClickListener(new PermissionMenuItemClickListener(this));
    menu.show();
  }

  public PermissionCheckView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflated without attaching, then added by hand, so view is the layout's own root.
    View view = LayoutInflater.from(context).inflate(R.layout.permission_overlay_view, this, false);
    this.addView(view);
    int missingId = R.id.get_started;
    View getStarted = (AppCompatTextView) ViewFinder.findView(R.id.get_started, view);
    if (getStarted != null) {
      missingId = R.id.menu_anchor;
      if (ViewFinder.findView(R.id.menu_anchor, view) != null) {
        missingId = R.id.title;
        if ((AppCompatTextView) ViewFinder.findView(R.id.title, view) != null) {
          LinearLayout root = (LinearLayout) view;
          // Sent once per constructed instance, and only after all three required views have been
          // found.
          AppUtils.sendBroadcastToSelf(context, new Intent("com.ixvinix.overlay.activity.OnboardingActivity.INTENT_PERMISSION_OVERLAY_SHOWN"));
          getStarted.setOnClickListener(new b0_2(context, 13));
          return;
        }
      }
    }
    // missingId names the first required view that was not found.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
