/*
 * Runs one of five service-side jobs chosen by kind, with target, data and the mutable enabled
 * flag reused per job. Kind 0 delivers a profile-change event from MonitorService to
 * OverlayService, by broadcast when the overlay service is running and by starting it otherwise;
 * kind 2 is the OverlayService side, which turns each event profile into a state request. Kind 1
 * sets a list of profiles to one state, kind 3 dispatches a lifecycle event once, and any other
 * kind drives a swipe-dismiss settle loop that reposts itself each animation frame.
 */
package app.overlay.background;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.analytics.Analytics;
import app.analytics.Logger2;
import drag.DragHelper;
import app.internal.Intrinsics;
import app.overlay.ui.OverlayManager;
import tooltip.ToolTipBinding;
import app.util.AppUtils;
import app.view.ViewSupport;

import com.ixvinix.overlay.model.dto.AttachedProfile;
import com.ixvinix.overlay.model.service.BaseService;
import com.ixvinix.overlay.service.MonitorService;
import com.ixvinix.overlay.service.OverlayService;
import com.bumptech.glide.f_2;
import app.drag.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ServiceTask implements Runnable {

    public final int kind;
    /**
     * Non-final because kind 3 uses it as its done flag; for kinds 0 and 2 it is the exit-task
     * flag, for kind 1 it picks state 0 over 1, and for the swipe job it requests the dismiss
     * callback.
     */
    public boolean enabled;
    public final Object target;
    public final Object data;

    /**
     * Builds the kind 3 job; the registry goes into data and the event into target, and run reads
     * them in that order.
     */
    public ServiceTask(LifecycleRegistry registry, Lifecycle.Event event) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter("registry", registry);
        Intrinsics.checkNotNullParameter("event", event);
        this.data = registry;
        this.target = event;
    }

    public ServiceTask(BaseService service, boolean enabled, Object data, int kind) {
        this.kind = kind;
        this.target = service;
        this.enabled = enabled;
        this.data = data;
    }

    public ServiceTask(int kind, Object target, Object data, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        Logger2 logger = Logger2.INSTANCE;
        Object data = this.data;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                OverlayManager overlayManager = OverlayManager.shared;
                MonitorService monitorService = (MonitorService) target;
                // Both branches send the same extras (start type 4, exit flag, profile map), so
                // OverlayService gets the same event whether it was already running or has just
                // been started.
                boolean isOverlayServiceRunning = OverlayManager.isOverlayServiceRunning(monitorService);
                HashMap profiles = (HashMap) data;
                boolean exitTask = this.enabled;
                if (isOverlayServiceRunning) {
                    boolean running = MonitorService.isRunning;
                    logger.info("MonitorService", "Overlay service is running, send broadcast");
                    Intent intent = new Intent(OverlayService.EVENT_PROFILE_CHANGED_ACTION);
                    intent.putExtra(OverlayService.START_TYPE, 4);
                    intent.putExtra(OverlayService.EXTRA_EVENT_EXIT_TASK, exitTask);
                    intent.putExtra(OverlayService.EXTRA_EVENT_PROFILES_MAP, profiles);
                    AppUtils.sendBroadcastToSelf(monitorService.appContext, intent);
                    return;
                }
                boolean running = MonitorService.isRunning;
                logger.info("MonitorService", "Overlay service isn't running, start it");
                Intent startIntent = new Intent(monitorService, OverlayService.class);
                startIntent.putExtra(OverlayService.START_TYPE, 4);
                startIntent.putExtra(OverlayService.EXTRA_EVENT_EXIT_TASK, exitTask);
                startIntent.putExtra(OverlayService.EXTRA_EVENT_PROFILES_MAP, profiles);
                overlayManager.startServiceSafely(startIntent);
                return;
            case 1:
                // enabled true requests state 0 for every listed profile, false requests state 1.
                int state = 1;
                if (this.enabled) {
                    state = 0;
                }
                for (Integer profileId : (ArrayList<Integer>) data) {
                    ((OverlayService) target).postProfileState(profileId.intValue(), state, false, true);
                }
                return;
            case 2:
                OverlayService overlayService = (OverlayService) target;
                HashMap eventProfiles = (HashMap) data;
                boolean isEmpty = f_2.Q(eventProfiles);
                boolean exit = this.enabled;
                // Events that touch more than one profile are counted in analytics, tagged off for
                // an exit and on for a start.
                if (!isEmpty && eventProfiles.size() > 1) {
                    Analytics.INSTANCE.track("service usage", -1, "trigger run multiple ".concat(exit ? "off" : "on"));
                }
                if (!exit) {
                    logger.info("OverlayService", "handleEvent: exitTask off, starting event.");
                    for (Map.Entry entry : (Set<Map.Entry>) eventProfiles.entrySet()) {
                        int profileId = (Integer) entry.getKey();
                        int action = ((AttachedProfile) entry.getValue()).action;
                        boolean revertOnExit = ((AttachedProfile) entry.getValue()).exitAction;
                        // A profile without settings ends the whole start pass with return, so
                        // profiles after it in the HashMap's unspecified order are skipped too.
                        if (overlayService.getProfileSettings(profileId) == null) {
                            return;
                        }
                        overlayService.requestProfileState(profileId, action);
                    }
                    return;
                }
                logger.info("OverlayService", "handleEvent: exitTask on, ending event");
                for (Map.Entry entry : (Set<Map.Entry>) eventProfiles.entrySet()) {
                    int profileId = (Integer) entry.getKey();
                    int action = ((AttachedProfile) entry.getValue()).action;
                    boolean revertOnExit = ((AttachedProfile) entry.getValue()).exitAction;
                    // On exit, a missing profile breaks the loop, with the same effect of skipping
                    // the remaining profiles.
                    if (overlayService.getProfileSettings(profileId) == null) {
                        break;
                    }
                    // Only profiles flagged to revert on exit, or with action 2, get an exit
                    // request. Example: action 1 with exitAction true requests 0, action 0 with
                    // exitAction false is skipped, and action 2 is requested unchanged.
                    if (!revertOnExit && action != 2) {
                        continue;
                    }
                    // Ending the event inverts on/off actions.
                    if (action == 1) {
                        action = 0;
                    } else if (action == 0) {
                        action = 1;
                    }
                    overlayService.requestProfileState(profileId, action);
                }
                return;
            case 3:
                // The lifecycle event is dispatched only once.
                if (!this.enabled) {
                    ((LifecycleRegistry) data).handleLifecycleEvent((Lifecycle.Event) target);
                    this.enabled = true;
                    return;
                }
                return;
            default:
                // While the drag helper is still settling, the task reposts itself for the next
                // animation frame; once settling ends, enabled decides whether the dismiss
                // listener is told about the view.
                DragHelper dragHelper = ((SwipeDismissBehavior) target).x;
                View view = (View) data;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap animatorMap = ViewSupport.animatorMap;
                    // Reposting this same object keeps the loop going until continueSettling
                    // returns false or the helper is null.
                    view.postOnAnimation(this);
                    return;
                } else if (this.enabled) {
                    ToolTipBinding listener = ((SwipeDismissBehavior) target).y;
                    // With no listener, settling simply ends without a callback.
                    if (listener != null) {
                        listener.onDismiss(view);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
