/*
 * Handles shortcut, launcher and tile intents without showing any UI. onCreate reads the intent
 * action and extras, follows one branch, and reaches finish() on every path. Intents with extras
 * start or switch an overlay profile through launchProfile, or schedule a day-event profile
 * change. Intents without extras toggle the overlay service, toggle the sidebar or toggle overlay
 * visibility. If the target service is running it gets a broadcast through sendBroadcastToSelf;
 * otherwise OverlayManager starts it. Delayed work is posted to the main looper, so it runs after
 * the activity has finished.
 */
package com.ixvinix.overlay.activity.shortcut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.analytics.Analytics;
import app.analytics.Logger2;
import app.overlay.database.ProfileDao;
import app.overlay.ui.OverlayManager;
import app.overlay.model.OverlayAppSettings;
import shortcut.ShortcutLaunchRunnable;
import app.settings.ActionRunnable;
import app.util.AppUtils;

import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.service.SidebarService;

import java.util.HashMap;

/**
 * Shortcut launcher activity which responds according to the shortcut type. Handles profile
 * launching, overlays visibility toggling and service toggling.
 */
public final class ShortcutLaunchActivity extends Activity {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Trigger the launch of [OverlayService] with the specified profile
     * identified by [id] and action.
     */
    public final void launchProfile(int id, int action) {
        // -1 means no profile. It arrives here when a launcher shortcut's id string can't be
        // parsed, and then nothing is sent or started.
        if (id == -1) {
            return;
        }

        OverlayManager overlayManager = OverlayManager.shared;

        // Notify a running service, otherwise start it with the profile
        if (OverlayManager.isOverlayServiceRunning(this)) {
            Intent broadCastIntent = new Intent(OverlayService.SHORTCUT_GENERAL_PROFILE_CHANGED_ACTION);
            broadCastIntent.putExtra(OverlayService.EXTRA_PROFILE_ID, id);
            broadCastIntent.putExtra(OverlayService.EXTRA_PROFILE_ACTION, action);
            AppUtils.sendBroadcastToSelf(this, broadCastIntent);
        } else {
            Intent startIntent = new Intent(this, OverlayService.class);
            // The start intent carries START_TYPE 2 plus the same two extras as the broadcast, so
            // both paths give OverlayService the same profile id and action.
            startIntent.putExtra(OverlayService.START_TYPE, 2);
            startIntent.putExtra(OverlayService.EXTRA_PROFILE_ID, id);
            startIntent.putExtra(OverlayService.EXTRA_PROFILE_ACTION, action);
            overlayManager.startServiceSafely(startIntent);
        }
    }

    /**
     * Called when the activity is starting. This is where most initialization
     * should go.
     *
     * @see [android.app.Activity.onCreate] for more information.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Either value can be null. A null extras bundle sends the flow to the no-extras branch at
        // the bottom, whatever the action is.
        Bundle extras = intent != null ? intent.getExtras() : null;
        Intent intent1 = getIntent();
        String action = intent1 != null ? intent1.getAction() : null;

        if (extras != null) {
            if (action != null && action.equals("com.ixvinix.overlay.LAUNCH_HOME_PROFILE")) {
                // Home shortcut: launch the given profile
                int id = extras.getInt("com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ID");
                // getInt returns 0 when the id extra is absent, so only an explicit -1 is rejected
                // here.
                if (id != -1) {
                    Analytics.INSTANCE.logEvent("service usage", -1, "trigger run home button");
                    // Home-button shortcuts always launch with action 2; no action is read from
                    // the extras here.
                    launchProfile(id, 2);
                }
            } else if ("com.ixvinix.overlay.ACTION_LAUNCH_DAY_EVENT_PROFILE".equals(action)) {
                Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this),
                        "Triggering weekly event profile");
                int profileId = extras.getInt("com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ID");
                int profileAction = extras.getInt(
                        "com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ACTION", -1);
                // A missing id extra reads as 0, and profile 0 is looked up. A null profile ends
                // this branch without scheduling anything.
                OverlayAppSettings profile = ProfileDao.getProfileById(profileId);
                if (profile != null) {
                    // Only an action of exactly 0 disables. A missing action extra gives -1 and so
                    // enables, and so does 1.
                    final boolean enable = profileAction != 0;
                    HashMap profilesToEnable = profile.attachedProfiles;
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler = new Handler(mainLooper);
                    // Because of the 500 ms delay, the change runs after finish() below has been
                    // called. The runnable receives the profile's attached-profiles map, not the
                    // profile itself.
                    handler.postDelayed(new ShortcutLaunchRunnable(this, enable,
                                    profilesToEnable),
                            500L);
                }
            } else {
                // Every other action, including null, is treated as a launcher shortcut, and its
                // profile id is stored as a string rather than an int.
                String id = extras.getString("com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ID");
                int profileAction = extras.getInt(
                        "com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ACTION", -1);
                Logger2.INSTANCE.info("ShortcutCreateActivity", "Shortcut profile requested, id: " + id);

                // An empty or absent id, or an absent action (-1), skips both the launch and the
                // analytics event.
                if (!TextUtils.isEmpty(id) && profileAction != -1) {
                    int realId = -1;
                    try {
                        // Integer.valueOf throws NumberFormatException on text such as "abc". It
                        // is caught and realId stays -1, so launchProfile returns at once, but the
                        // analytics event below is still logged.
                        realId = Integer.valueOf(id);
                    } catch (Exception e) {
                        Logger2.INSTANCE.error("ShortcutCreateActivity", "error formatting to int", e);
                    }
                    launchProfile(realId, profileAction);

                    Analytics.INSTANCE.logEvent("service usage", -1, "trigger run launcher");
                }
            }
        } else {
            // Without extras, the tile action toggles the overlay service. A running service is
            // told to close everything; otherwise monitoring is started.
            if (action != null && action.equals(
                    "com.ixvinix.overlay.activity.shortcut.ShortcutLaunchActivity.ACTION_TOGGLE_OVERLAYS_SERVICE")) {
                Analytics.INSTANCE.logEvent("service usage", -1, "system tile service trigger");
                if (OverlayManager.isOverlayServiceRunning(this)) {
                    AppUtils.sendBroadcastToSelf(this, new Intent(OverlayService.CLOSE_ALL_ACTION));
                } else {
                    OverlayManager.startMonitorAsync();
                }
            } else if ("com.ixvinix.overlay.activity.SidebarShortcutCreateActivity.ACTION_TOGGLE_SIDEBAR".equals(action)) {
                Analytics.INSTANCE.logEvent("service usage", -1, "system launcher shortcut sidebar trigger");
                OverlayManager overlayManager = OverlayManager.shared;
                // If the sidebar service is running and the sidebar is already expanded, nothing
                // is sent. Only a collapsed sidebar gets the toggle broadcast.
                if (OverlayManager.isServiceRunning(this, SidebarService.class)) {
                    if (!SidebarService.expanded) {
                        AppUtils.sendBroadcastToSelf(this,
                                new Intent("com.ixvinix.overlay.service.SidebarService.BROADCAST_TOGGLE_SIDEBAR"));
                    }
                } else {
                    overlayManager.startSidebarIfNeeded();
                    // ActionRunnable 12 is queued 500 ms after the sidebar start request, so it
                    // runs after this activity has finished.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 12), 500L);
                }
            } else if ("com.ixvinix.overlay.activity.SidebarShortcutCreateActivity.ACTION_CLOSE_ALL_PROFILES".equals(action)
                    || "com.ixvinix.overlay.activity.shortcut.ShortcutLaunchActivity.ACTION_TOGGLE_OVERLAYS_SERVICE"
                    .equals(action)) {
                Analytics.INSTANCE.logEvent("service usage", -1, "system launcher shortcut close all");
                // Same close-or-start handling as the tile action above.
                if (OverlayManager.isOverlayServiceRunning(this)) {
                    AppUtils.sendBroadcastToSelf(this, new Intent(OverlayService.CLOSE_ALL_ACTION));
                } else {
                    OverlayManager.startMonitorAsync();
                }
            } else if (action != null && action.equals(
                    "com.ixvinix.overlay.activity.ShortcutCreateVisibilityActivity.ACTION_OVERLAYS_VISIBILITY")) {
                Analytics.INSTANCE.logEvent("service usage", -1, "system launcher shortcut visibility trigger");
                // The visibility toggle is broadcast without checking whether OverlayService is
                // running.
                AppUtils.sendBroadcastToSelf(this, new Intent(OverlayService.TOGGLE_OVERLAYS_ACTION));
            }
        }

        // Every path reaches this call, so the activity never stays on screen. Runnables already
        // queued still run afterwards and keep a reference to it.
        finish();
    }
}
