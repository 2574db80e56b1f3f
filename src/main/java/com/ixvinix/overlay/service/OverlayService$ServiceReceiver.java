/*
 * Turns broadcasts sent to one OverlayService into calls on that service. onReceive compares the
 * action against the service's action constants in a fixed chain, reads that action's extras and
 * logs. It then either calls a service method or posts a task to the main looper, and the first
 * matching branch returns. Several branches read and change the service's collections directly,
 * not through its methods: blacklistedProfiles, activeProfiles, hiddenProfiles, profileSettings,
 * applicationOverlays and overlayHolders. Profile action codes follow the labels logged here: 0
 * on, 1 off, 2 toggle.
 */
package com.ixvinix.overlay.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.OverlayHolder;
import com.ixvinix.overlay.view.overlay.ApplicationView;
import com.bumptech.glide.DeviceUtils;
import app.overlay.model.OverlayConfig;
import formatting.StringFormatter;
import app.ads.AppListSerializer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import app.analytics.Logger;
import app.overlay.support.Prefs;
import tasks.ReceiverDelayTask;
import app.overlay.task.TaskRunnable;
import app.overlay.background.DeferredTask;
import app.overlay.background.TaskRunnable2;
import tasks.ProfileSettingsTask;
import app.overlay.background.ServiceTask;
import tasks.TimerLaunchTask;
import app.util.AppUtils;

public class OverlayService$ServiceReceiver extends BroadcastReceiver {
    /**
     * Every branch acts on this one service, which is set once in the constructor.
     */
    public final OverlayService service;

    public OverlayService$ServiceReceiver(OverlayService overlayService) {
        this.service = overlayService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Later branches call action.equals, so an intent without an action has to stop here,
        // before the chain.
        if (action == null) {
            return;
        }
        Logger.INSTANCE.info("OverlayService", "Received intent: ".concat(action));
        if (action.equals(OverlayService.BATTERY_PERCENTAGE_INTENT)) {
            // Both extras fall back to defaults when absent: not charging and -1 percent. With
            // those, updateBatteryOverlay takes the non-charging path, shows "-1%" and picks the
            // empty icon, because -1 is below 5.
            boolean bl = intent.getBooleanExtra(OverlayService.BATTERY_CHARGING_DATA, false);
            this.service.updateBatteryOverlay(intent.getIntExtra(OverlayService.BATTERY_PERCENTAGE_DATA, -1), bl);
            return;
        }
        if (action.equals(OverlayService.BLACKLIST_PROFILE_CHANGED_ACTION)) {
            String string = intent.getStringExtra(OverlayService.EXTRA_PROFILE_ID);
            boolean bl = intent.getBooleanExtra(OverlayService.EXTRA_STATUS_ENABLED, false);
            // Here the profile-id extra holds a serialized list, not an int. The decoded list
            // replaces service.blacklistedProfiles outright; when decoding gives null, the field
            // is left null and nothing else runs.
            if ((this.service.blacklistedProfiles = (ArrayList) AppListSerializer.INSTANCE.deserialize(string)) != null) {
                Logger.INSTANCE.info("OverlayService", "ACTION_BLACKLIST_PROFILE_CHANGED,  blocked profiles count: " + this.service.blacklistedProfiles.size() + " enabled: " + bl);
                // applyBlacklist hides (enabled true) or re-shows (false) the overlays of the
                // listed profiles. Then each id's sidebar state and activeProfiles membership are
                // set to the same flag, because the third argument false lets updateProfileState
                // change the set.
                this.service.applyBlacklist(this.service.blacklistedProfiles, bl);
                for (Integer profileId : (ArrayList<Integer>) this.service.blacklistedProfiles) {
                    this.service.updateProfileState(profileId, bl, false);
                }
            }
            return;
        }
        if (action.equals(OverlayService.TASKER_GENERAL_PROFILE_CHANGED_ACTION)) {
            // Id and action default to -1 when the sender leaves them out, and a -1 action still
            // reaches requestProfileState unchanged.
            int n = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1);
            int n2 = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ACTION, -1);
            String message = "Tasker profile requested by broadcast, id: " + n + " with action: ";
            // Only codes 0, 1 and 2 add a label. With n2 = 1 the log line ends in the off string;
            // with n2 = 7 it ends right after "action: ".
            message = n2 != 0 ? (n2 != 1 ? (n2 == 2 ? message + StringFormatter.getString(R.string.toggle, "getString(...)") : message) : message + StringFormatter.getString(R.string.off, "getString(...)")) : message + StringFormatter.getString(R.string.on, "getString(...)");
            Logger.INSTANCE.info("OverlayService", message);
            this.service.requestProfileState(n, n2);
            return;
        }
        if (action.equals(OverlayService.SHORTCUT_GENERAL_PROFILE_CHANGED_ACTION)) {
            // Same handling as the Tasker branch with the names swapped: n2 is the profile id and
            // n the action code, and they go to the call below in that order.
            int n2 = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1);
            int n = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ACTION, -1);
            String message = "Shortcut profile requested by broadcast, id: " + n2 + " with action: ";
            message = n != 0 ? (n != 1 ? (n == 2 ? message + StringFormatter.getString(R.string.toggle, "getString(...)") : message) : message + StringFormatter.getString(R.string.off, "getString(...)")) : message + StringFormatter.getString(R.string.on, "getString(...)");
            Logger.INSTANCE.info("OverlayService", message);
            this.service.requestProfileState(n2, n);
            return;
        }
        if (action.equals(OverlayService.GLOBAL_PROFILE_STATUS_CHANGED_ACTION)) {
            int n = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1);
            // A missing id (-1) or the value -1000 closes every active profile; any other id is
            // toggled with action code 2.
            if (n != -1 && n != -1000) {
                this.service.requestProfileState(n, 2);
            } else {
                this.service.closeAllProfiles();
            }
            Logger.INSTANCE.info("OverlayService", "Sidebar profile requested by broadcast, id: " + n);
            return;
        }
        if (action.equals(OverlayService.EVENT_PROFILE_CHANGED_ACTION)) {
            Logger.INSTANCE.info("OverlayService", "ACTION_EVENT_PROFILE_CHANGED");
            // handleEventProfiles acts only when the intent carries the event profiles map extra.
            this.service.handleEventProfiles(intent);
            return;
        }
        if (action.equals(OverlayService.NOTIFICATION_CHANGED_ACTION)) {
            String packageName = intent.getStringExtra(OverlayService.EXTRA_NOTIFICATION_PACKAGE);
            boolean bl = intent.getBooleanExtra(OverlayService.EXTRA_NOTIFICATION_STATUS, false);
            Logger.INSTANCE.info("OverlayService", "Handling notification change for package " + packageName + " with status: " + bl);
            // The map is keyed by package name and is filled by createOverlay only for type 8
            // overlays with showNotifications. Posts from any other package are logged and
            // dropped.
            if (!TextUtils.isEmpty(packageName)) {
                HashMap applicationOverlays = this.service.applicationOverlays;
                if (applicationOverlays != null && applicationOverlays.containsKey(packageName)) {
                    OverlayHolder overlayHolder = (OverlayHolder) this.service.applicationOverlays.get(packageName);
                    Logger.INSTANCE.info("OverlayService", "Found application overlay with package " + packageName);
                    if (overlayHolder != null) {
                        OverlayConfig overlayConfig = overlayHolder.overlayData;
                        // A posted notification adds one. A removed one takes one away, but the
                        // count stops at 0, so a removal seen at 0 leaves it at 0.
                        if (bl) {
                            overlayConfig.notificationCount++;
                        } else {
                            int count = overlayConfig.notificationCount;
                            if (count > 0) {
                                overlayConfig.notificationCount = count - 1;
                            }
                        }
                        Logger.INSTANCE.info(OverlayConfig.class.getSimpleName(), "Notification count is " + overlayConfig.notificationCount + " for package " + overlayConfig.clickAction);
                        Logger.INSTANCE.info("OverlayService", "Notification count for " + packageName + " is " + overlayHolder.overlayData.notificationCount);
                        ((ApplicationView) overlayHolder.overlayView).updateNotification(overlayHolder.overlayData);
                    }
                }
            }
            return;
        }
        if (action.equals(OverlayService.MULTIPLE_GLOBALS_ACTION)) {
            // Here the profile-id extra is a list of ids; a missing or empty list posts nothing.
            ArrayList<Integer> arrayList = intent.getIntegerArrayListExtra(OverlayService.EXTRA_PROFILE_ID);
            int n = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ACTION, -1);
            String actionName = "";
            if (n != 0) {
                if (n != 1) {
                    if (n == 2) {
                        actionName = StringFormatter.getString(R.string.toggle, "getString(...)");
                    }
                } else {
                    actionName = StringFormatter.getString(R.string.off, "getString(...)");
                }
            } else {
                actionName = StringFormatter.getString(R.string.on, "getString(...)");
            }
            Logger.INSTANCE.info("OverlayService", "Multiple globals requested by broadcast with action: ".concat(actionName));
            // Only action 0 (on) passes true to the task; off, toggle and any other code pass
            // false.
            boolean bl = n == 0;
            if (!DeviceUtils.isNullOrEmpty(arrayList)) {
                new Handler(Looper.getMainLooper()).post(
                    new ServiceTask(this.service, bl, arrayList, 1));
            }
            return;
        }
        if (action.equals(OverlayService.MINIMIZE_PROFILE_ACTION)) {
            // true asks toggleProfileVisibility to hide the profile's overlays; the last argument
            // false means no forced expand.
            this.service.toggleProfileVisibility(intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1), true, false);
            return;
        }
        if (OverlayService.TRIGGER_RUNTIME_MINIMIZER_ACTION.equals(action)) {
            // openProfile also hides the profile, and it adds a minimizer when the profile's
            // settings don't show one.
            this.service.openProfile(intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1));
            return;
        }
        if (action.equals(OverlayService.EXPAND_PROFILE_ACTION)) {
            // Expanding passes false as the hide request. EXTRA_FORCE_EXPAND, when true, expands
            // even overlays that toggleProfileVisibility would otherwise hide.
            this.service.toggleProfileVisibility(intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1), false, intent.getBooleanExtra(OverlayService.EXTRA_FORCE_EXPAND, false));
            return;
        }
        if (action.equals(OverlayService.CLOSE_ALL_ACTION)) {
            this.service.closeAllProfiles();
            return;
        }
        if (action.equals(OverlayService.YOUTUBE_PROFILE_LAUNCH_ACTION)) {
            int n2 = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1);
            String url = intent.getStringExtra(OverlayService.EXTRA_BROWSER_URL);
            // An id is required; the URL may be absent, in which case it is passed on as null.
            if (n2 != -1) {
                new Handler(Looper.getMainLooper()).post(
                    new DeferredTask(this.service, n2, url, 0));
            }
            return;
        }
        if (action.equals(OverlayService.TIMER_PROFILE_LAUNCH_ACTION)) {
            int n2 = intent.getIntExtra("time", -1);
            boolean bl = intent.getBooleanExtra("minimized", false);
            // Runs when a time extra was given or a timer profile is stored. The stored profile is
            // read again here and may still be -1 when only the time was given.
            if (n2 != -1 || Prefs.getTimerProfile() != -1) {
                int timerProfile = Prefs.getTimerProfile();
                new Handler(Looper.getMainLooper()).post(
                    new TimerLaunchTask(this.service, timerProfile, n2, bl));
            }
            return;
        }
        if (action.equals(OverlayService.IS_PROFILE_RUNNING_ACTION)) {
            int n2 = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1);
            // The reply carries, under "state", whether any overlay of that id is on screen; a
            // missing id asks about -1, the global minimizer's id.
            Intent response = new Intent(OverlayService.PROFILE_STATE_RESPONSE_ACTION);
            response.putExtra("state", this.service.hasOverlayForProfile(n2));
            AppUtils.sendBroadcastToSelf(context, response);
            return;
        }
        if (OverlayService.GLOBAL_PROFILE_DISABLED_ACTION.equals(action)) {
            int n2 = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1);
            // Dropping the cached settings makes the next getProfileSettings read the database.
            // The id also leaves activeProfiles before the close request (code 1) is posted.
            this.service.profileSettings.remove(Integer.valueOf(n2));
            this.service.activeProfiles.remove(n2);
            this.service.requestProfileState(n2, 1);
            return;
        }
        if (OverlayService.PROFILE_SETTINGS_UPDATE_ACTION.equals(action)) {
            int n2 = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1);
            // Only running profiles are reloaded: a close (1) and then an open (0) are posted to
            // the main looper, which runs them in that order.
            if (this.service.activeProfiles.contains(n2)) {
                this.service.requestProfileState(n2, 1);
                this.service.requestProfileState(n2, 0);
                // A hidden profile is unmarked, and its ProfileSettingsTask is posted after the
                // two state tasks, so it runs once the reload has been queued.
                if (this.service.hiddenProfiles.contains(n2)) {
                    this.service.hiddenProfiles.remove(n2);
                    new Handler(Looper.getMainLooper()).post(
                        new ProfileSettingsTask(n2, 1, this));
                }
            }
            return;
        }
        if (OverlayService.GLOBAL_MINIMIZER_SETTINGS_UPDATE_ACTION.equals(action)) {
            // The global minimizer (profile -1) is always removed. With extras and a minimizer
            // present, nothing more happens; otherwise TaskRunnable2 (kind 0) runs next.
            if (intent.getExtras() != null && this.service.hasOverlayForProfile(-1)) {
                this.service.removeProfileOverlays(-1);
            } else {
                this.service.removeProfileOverlays(-1);
                new Handler(Looper.getMainLooper()).post(
                    new TaskRunnable2(this, intent, context, 0));
            }
            return;
        }
        if (OverlayService.TOGGLE_OVERLAYS_ACTION.equals(action)) {
            this.service.toggleGlobalMinimizer();
            return;
        }
        if (OverlayService.TAKE_SCREENSHOT_ACTION.equals(action)) {
            // The delayed path runs only when hiding was asked for and toggleGlobalMinimizer found
            // active profiles. The 600 ms delay puts the next task behind the state tasks that the
            // toggle posted to the same looper.
            if (intent.getBooleanExtra(OverlayService.EXTRA_HIDE_ON_SCREENSHOT, false) && this.service.toggleGlobalMinimizer()) {
                new Handler(Looper.getMainLooper()).postDelayed(
                    new TaskRunnable(3, this, context, false), 600L);
            } else {
                new Handler(Looper.getMainLooper()).post(
                    new ReceiverDelayTask(context, 4));
            }
            return;
        }
        if (OverlayService.REMOVE_BY_TYPE_ACTION.equals(action)) {
            int n2 = intent.getIntExtra(OverlayService.EXTRA_OVERLAY_TYPE, -1);
            Logger.INSTANCE.info("OverlayService", "Remove overlays by type " + n2);
            // Nothing is removed when there are no holders or no type extra. iterator.remove keeps
            // the walk valid while holders are dropped, and holders without config data are
            // skipped.
            if (!DeviceUtils.isNullOrEmpty(this.service.overlayHolders) && n2 != -1) {
                Iterator iterator = this.service.overlayHolders.iterator();
                while (iterator.hasNext()) {
                    OverlayHolder overlayHolder = (OverlayHolder) iterator.next();
                    OverlayConfig overlayConfig = overlayHolder.overlayData;
                    if (overlayConfig == null || overlayConfig.type != n2) continue;
                    DeviceUtils.removeWindowView(DeviceUtils.getWindowManager(this.service.context), overlayHolder);
                    iterator.remove();
                }
            }
            // scheduleUpdate runs even when nothing was removed.
            this.service.scheduleUpdate();
        }
    }
}
