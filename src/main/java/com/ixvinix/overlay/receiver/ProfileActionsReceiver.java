/*
 * Routes broadcast actions to overlay work. onReceive refuses everything with a toast unless
 * f_2.S(context) passes, then switches on the action string. Show, hide and toggle go through
 * setProfileVisibility, which either broadcasts to a running OverlayService or starts it with the
 * same extras. Expand, minimize and timer actions become internal broadcasts or service starts,
 * while app start/stop and sidebar actions go to OverlayManager or a background thread. The TIMER
 * action needs a timer profile stored in Prefs and, for "start", a "time" extra.
 */
package com.ixvinix.overlay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.OverlayService;
import com.bumptech.glide.f_2;

import lf.g_2;

import app.tasks.DispatchRunnable;

import app.overlay.support.Prefs;

import app.analytics.Analytics;
import app.analytics.Logger2;

import app.overlay.ui.OverlayManager;

import app.util.AppUtils;

import core.AppContext;

public final class ProfileActionsReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    g_2.e("context", context);
    g_2.e("intent", intent);
    // When this check fails, every action is refused with the same toast and nothing below runs.
    if (!f_2.S(context)) {
      Toast.makeText(context, "This feature requires Overlays Pro", 0).show();
      return;
    }

    String action = intent.getAction();
    Logger2 logger = Logger2.INSTANCE;
    g_2.b(action);
    // A null action would make concat throw a NullPointerException, and the string switch below
    // would throw on null too.
    logger.info("ProfileActionsReceiver", "Received action: ".concat(action));

    switch(action) {
      case "com.ixvinix.overlay.profile.SHOW":
      case "com.ixvinix.overlay.profile.HIDE":
      case "com.ixvinix.overlay.profile.TOGGLE":
        // -1 marks a missing extra; setProfileVisibility also ignores -1, so that id can never
        // reach the service through this path.
        int profileId = intent.getIntExtra("ProfileId", -1);
        if (profileId == -1) {
          Toast.makeText(
              context,
              "You must specify 'ProfileId:<ID>' Extra",
              Toast.LENGTH_SHORT)
          .show();

        } else {
          // 0 = show, 1 = hide, 2 = toggle
          int profileAction = 0;
          // Maps the action to the code sent as EXTRA_PROFILE_ACTION; for example, ...HIDE becomes
          // 1. The initial 0 is always overwritten, because the outer case admits only these three
          // actions.
          switch (action) {
            case "com.ixvinix.overlay.profile.SHOW":
              profileAction = 0;
              break;
            case "com.ixvinix.overlay.profile.HIDE":
              profileAction = 1;
              break;
            case "com.ixvinix.overlay.profile.TOGGLE":
              profileAction = 2;
              break;
          }
          setProfileVisibility(context, profileId, profileAction);
        }
        break;

      case "com.ixvinix.overlay.app.START":
        OverlaysApp instance = OverlaysApp.instance;
        OverlaysApp app = AppContext.getContext();

        // The start work runs only when f_2.H(app) returns true, on a new thread that is given a
        // handler bound to the main looper.
        if (f_2.H(app)) {
          Handler handler = new Handler(Looper.getMainLooper());
          new Thread(new DispatchRunnable(13, handler, app)).start();
        }
        break;

      case "com.ixvinix.overlay.app.STOP":
        OverlayManager overlayManager = OverlayManager.shared;
        overlayManager.stopAllServices();
        break;

      case "com.ixvinix.overlay.profile.EXPAND":
        // Unlike the show/hide path there is no -1 check here, so a missing ProfileId is forwarded
        // as -1.
        int profileId2 = intent.getIntExtra("ProfileId", -1);
        Intent intent3 =
          (new Intent(OverlayService.EXPAND_PROFILE_ACTION))
              .putExtra(OverlayService.EXTRA_PROFILE_ID, profileId2)
              .putExtra(OverlayService.EXTRA_FORCE_EXPAND, true);

        AppUtils.sendBroadcastToSelf(context, intent3);
        break;

      case "com.ixvinix.overlay.profile.MINIMIZE":
        int profileId3 = intent.getIntExtra("ProfileId", -1);
        Intent intent2 =
              (new Intent(OverlayService.MINIMIZE_PROFILE_ACTION))
                  .putExtra(OverlayService.EXTRA_PROFILE_ID, profileId3);

        AppUtils.sendBroadcastToSelf(context, intent2);
        break;

      case "com.ixvinix.overlay.system.SIDEBAR_SHOW":
        OverlayManager overlayManager1 = OverlayManager.shared;
        overlayManager1.toggleSidebar(context, true);
        break;

      case "com.ixvinix.overlay.system.SIDEBAR_HIDE":
        OverlayManager ratedManager = OverlayManager.shared;
        ratedManager.toggleSidebar(context, false);
        break;

      case "com.ixvinix.overlay.TIMER":
        String action1 = null;
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
          action1 = extras.getString("action");
        }

        Integer time = null;
        BaseBundle extras2 = intent.getExtras();
        if (extras2 != null && extras2.containsKey("time")) {
          // Bundle.getInt returns 0 when "time" is absent, so the key is checked first and time
          // stays null without it.
          time = extras2.getInt("time");
        }

        Boolean minimized = null;
        BaseBundle extras3 = intent.getExtras();
        if (extras3 != null) {
          minimized = extras3.getBoolean("minimized", false);
        }

        final boolean missingExtras;

        // Rejects the request when there is no action, when "start" has no time, or when Prefs
        // holds no timer profile (-1).
        if (action1 == null || (action1.equals("start") && time == null) || Prefs.getTimerProfile() == -1) {
          missingExtras = true;
        } else {
          missingExtras = false;
        }

        if (missingExtras) {
          instance = OverlaysApp.instance;
          Toast.makeText(
              AppContext.getContext(), AppContext.getContext().getString(R.string.intent_missing_extras), 1)
          .show();
        } else if (action1 != null) {
          String lowerAction = action1.toLowerCase();
          g_2.d("toLowerCase(...)", lowerAction);
          // "stop" hands the stored timer profile id to broadcastOverlayExtra; any action other
          // than "stop" or "start" falls through to the missing-extras toast.
          if (lowerAction.equals("stop")) {
            OverlayManager.broadcastOverlayExtra(Prefs.getTimerProfile());
          } else {
            lowerAction = action1.toLowerCase();
            g_2.d("toLowerCase(...)", lowerAction);
            if (lowerAction.equals("start")) {
              instance = OverlaysApp.instance;
              Intent intent4;
              // A running OverlayService gets a launch broadcast; otherwise the service is started
              // with START_TYPE 7, carrying the same time and minimized extras.
              if (OverlayManager.isOverlayServiceRunning(AppContext.getContext())) {
                OverlaysApp app3 = AppContext.getContext();

                intent4 =
                    (new Intent(OverlayService.TIMER_PROFILE_LAUNCH_ACTION))
                        .putExtra("time", time)
                        .putExtra("minimized", minimized);

                g_2.d("run(...)", intent4);
                AppUtils.sendBroadcastToSelf(app3, intent4);
              } else {
                intent4 =
                    (new Intent(AppContext.getContext(), OverlayService.class))
                        .putExtra("time", time)
                        .putExtra("minimized", minimized)
                        .putExtra(OverlayService.START_TYPE, 7);

                g_2.d("run(...)", intent4);
                OverlayManager.shared.startServiceSafely(intent4);
              }

            } else {
              instance = OverlaysApp.instance;
              Toast.makeText(
                  AppContext.getContext(), AppContext.getContext().getString(R.string.intent_missing_extras), 1)
              .show();
            }
          }
        }

        break;
    }
  }

  /**
   * Takes the 0/1/2 show/hide/toggle code built in onReceive and does nothing for profileId -1. A
   * running service gets a broadcast with the profile id and action; otherwise the service is
   * started with START_TYPE 2 and the same two extras. Either way the request carries identical
   * data.
   */
  public static void setProfileVisibility(final Context context, final int profileId, final int action) {
    if (profileId != -1) {
      Analytics.INSTANCE.logSelectContent("service usage", -1, "trigger run broadcast");
      OverlayManager overlayManager = OverlayManager.shared;
      boolean serviceRunning = OverlayManager.isOverlayServiceRunning(context);
      Intent intent;
      if (serviceRunning) {
        intent =
            (new Intent(OverlayService.SHORTCUT_GENERAL_PROFILE_CHANGED_ACTION))
                .putExtra(OverlayService.EXTRA_PROFILE_ID, profileId)
                .putExtra(OverlayService.EXTRA_PROFILE_ACTION, action);
        AppUtils.sendBroadcastToSelf(context, intent);
      } else {
        intent =
            (new Intent(context, OverlayService.class))
                .putExtra(OverlayService.START_TYPE, 2)
                .putExtra(OverlayService.EXTRA_PROFILE_ID, profileId)
                .putExtra(OverlayService.EXTRA_PROFILE_ACTION, action);
        overlayManager.startServiceSafely(intent);
      }
    }
  }
}
