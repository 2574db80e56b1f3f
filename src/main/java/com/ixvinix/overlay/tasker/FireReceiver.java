/*
 * Acts on plugin fire broadcasts by starting or switching an overlay profile. The nested plugin
 * bundle must hold exactly a non-empty message string and an int version code; any failed check
 * logs a verbose message and returns without acting. The message is split into a profile id and an
 * action id. Unless the id is -1, they are broadcast to the running OverlayService, or used to
 * start it when it is not running. Intents with any other action are only logged.
 */
package com.ixvinix.overlay.tasker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvinix.overlay.service.OverlayService;

import java.util.Locale;

import app.analytics.Analytics;
import app.analytics.Logger2;
import app.overlay.ui.OverlayManager;
import app.util.AppUtils;

public final class FireReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {

    // Only the fire action is handled; every other action skips to the log line at the end.
    if ("com.twofortyfouram.locale.intent.action.FIRE_SETTING".equals(intent.getAction())) {

      final Bundle bundle = intent.getExtras();
      if (bundle != null) {
        // Clear extras that cannot be unparceled
        try {
          bundle.containsKey(null);

        } catch (final Exception e) {
          bundle.clear();
        }
      }

      final Bundle bundle2 = intent.getBundleExtra("com.twofortyfouram.locale.intent.extra.BUNDLE");
      if (bundle2 != null) {

        final String tag = "Tasker Plugin";
        try {
          bundle2.containsKey(null);

        } catch (final Exception e) {
          bundle2.clear();
        }

        if (!bundle2.containsKey("com.ixvinix.overlay.extra.STRING_MESSAGE")) {
          Logger2.INSTANCE.verbose(tag, "bundle must contain extra "
              + "com.ixvinix.overlay.extra.STRING_MESSAGE");
          return;
        }

        if (!bundle2.containsKey("com.ixvinix.overlay.extra.INT_VERSION_CODE")) {
          Logger2.INSTANCE.verbose(tag, "bundle must contain extra "
              + "com.ixvinix.overlay.extra.INT_VERSION_CODE");
          return;
        }

        // Extra keys are rejected too, so with both required keys present the size must be exactly
        // 2.
        if (2 != bundle2.keySet().size()) {
          Logger2.INSTANCE.verbose(tag, String.format("bundle must contain 2 keys, but currently "
              + "contains %d keys: %s", bundle2.keySet().size(), bundle2.keySet()));
          return;
        }

        if (TextUtils.isEmpty(bundle2.getString("com.ixvinix.overlay.extra.STRING_MESSAGE"))) {
          Logger2.INSTANCE.verbose(tag, "bundle extra "
              + "com.ixvinix.overlay.extra.STRING_MESSAGE appears to be null or empty.  It must be "
              + "a non-empty string");
          return;
        }

        // If the key holds a non-int value, getInt falls back to the given default, so reading it
        // with defaults 0 and 1 gives different results; a real int reads the same both times.
        if (bundle2.getInt("com.ixvinix.overlay.extra.INT_VERSION_CODE", 0) != bundle2.getInt(
            "com.ixvinix.overlay.extra.INT_VERSION_CODE", 1)) {
          Logger2.INSTANCE.verbose(tag, "bundle extra "
              + "com.ixvinix.overlay.extra.INT_VERSION_CODE appears to be the wrong type.  It must "
              + "be an int");
          return;
        }

        String message = bundle2.getString("com.ixvinix.overlay.extra.STRING_MESSAGE");

        // Message format: "<profile id><<<@>>><action>"
        String[] strings = message.split("<<<@>>>");
        // Example: "12<<<@>>>3" splits to ["12", "3"]; "12" or "12<<<@>>>" (split drops trailing
        // empty strings) gives one element, and the action is padded to "-1". Parts after the
        // second are ignored.
        if (strings.length == 1) {
          strings = new String[] { strings[0], "-1" };
        }

        Logger2.INSTANCE.info("FireReceiver", "Tasker profile requested, id: " + strings[0] + " "
            + "with action: " + strings[1]);

        final int idToStart = Integer.valueOf(strings[0]);
        final int idAction = Integer.valueOf(strings[1]);
        // A profile id of -1 starts nothing.
        if (idToStart != -1) {
          Analytics.INSTANCE.logSelectContent("service usage", -1, "trigger run tasker");
          OverlayManager overlayManager = OverlayManager.INSTANCE;
          // If the service is already running, the ids reach it by broadcast; otherwise they ride
          // on the start intent with START_TYPE 0.
          if (OverlayManager.isOverlayServiceRunning(context)) {
            final Intent profileIntent = new Intent(OverlayService.TASKER_GENERAL_PROFILE_CHANGED_ACTION);
            profileIntent.putExtra(OverlayService.EXTRA_PROFILE_ID, idToStart);
            profileIntent.putExtra(OverlayService.EXTRA_PROFILE_ACTION, idAction);
            AppUtils.sendBroadcastToSelf(context, profileIntent);

          } else {
            final Intent profileIntent = new Intent(context, OverlayService.class);
            profileIntent.putExtra(OverlayService.START_TYPE, 0);
            profileIntent.putExtra(OverlayService.EXTRA_PROFILE_ID, idToStart);
            profileIntent.putExtra(OverlayService.EXTRA_PROFILE_ACTION, idAction);
            overlayManager.startServiceSafely(profileIntent);
          }
        }
      }
      return;
    }

    Locale locale = Locale.US;
    Logger2.INSTANCE.verbose("FireReceiver", "Received unexpected Intent action " + intent.getAction());
  }
}
