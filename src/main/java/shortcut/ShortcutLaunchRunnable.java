/*
 * Delivers a profile change event to OverlayService only when ActivityTracker.startedCount shows
 * no started activity. If the service is already running, the event goes out as a broadcast to the
 * app itself; otherwise the service is started with an intent carrying the same extras: start type
 * 4, the exit task flag and the profiles map. When an activity is started, it only logs that the
 * event can't be triggered.
 */
package shortcut;

import android.content.Intent;

import app.analytics.Logger2;

import com.ixvinix.overlay.activity.shortcut.ShortcutLaunchActivity;
import com.ixvinix.overlay.service.OverlayService;

import java.util.HashMap;

import lf.g_2;

import app.ads.ActivityTracker;

import app.overlay.ui.OverlayManager;

import app.util.AppUtils;

public final class ShortcutLaunchRunnable implements Runnable {

    /**
     * Sent as EXTRA_EVENT_EXIT_TASK on both delivery paths.
     */
    public final boolean flag;
    /**
     * The HashMap goes into each intent through the Serializable overload of putExtra.
     */
    public final HashMap eventAttachedProfiles;

    public final ShortcutLaunchActivity activity;

    public ShortcutLaunchRunnable(ShortcutLaunchActivity activity, boolean flag, HashMap eventAttachedProfiles) {
        this.activity = activity;
        this.flag = flag;
        this.eventAttachedProfiles = eventAttachedProfiles;
    }

    @Override
    public final void run() {
        int defaultPosition = ShortcutLaunchActivity.DEFAULT_POSITION;
        ShortcutLaunchActivity shortcutLaunchActivity = activity;
        g_2.e("this$0", shortcutLaunchActivity);
        HashMap attachedProfiles = eventAttachedProfiles;
        g_2.e("$eventAttachedProfiles", attachedProfiles);
        // Any count above zero counts as running; zero lets the event through.
        int running = ActivityTracker.startedCount > 0 ? 1 : 0;
        Logger2 logger = Logger2.INSTANCE;
        if (running == 0) {
            logger.info(AppUtils.getClassSimpleName(shortcutLaunchActivity), "App not running, triggering successfully");
            OverlayManager overlayManager = OverlayManager.shared;
            // A running service gets the event by broadcast, otherwise the service is started with it.
            if (OverlayManager.isOverlayServiceRunning(shortcutLaunchActivity)) {
                Intent intent = new Intent(OverlayService.EVENT_PROFILE_CHANGED_ACTION);
                // These extras match the service start intent below key for key, so both paths
                // send the same data.
                intent.putExtra(OverlayService.START_TYPE, 4);
                intent.putExtra(OverlayService.EXTRA_EVENT_EXIT_TASK, flag);
                intent.putExtra(OverlayService.EXTRA_EVENT_PROFILES_MAP, attachedProfiles);
                AppUtils.sendBroadcastToSelf(shortcutLaunchActivity, intent);
                return;
            }
            // Reached only when the service is not running, so the event travels in the start
            // intent itself.
            Intent serviceIntent = new Intent(shortcutLaunchActivity, OverlayService.class);
            serviceIntent.putExtra(OverlayService.START_TYPE, 4);
            serviceIntent.putExtra(OverlayService.EXTRA_EVENT_EXIT_TASK, flag);
            serviceIntent.putExtra(OverlayService.EXTRA_EVENT_PROFILES_MAP, attachedProfiles);
            overlayManager.startServiceSafely(serviceIntent);
            return;
        }
        // Reached only when startedCount is above zero; no intent is sent in this case.
        logger.info(AppUtils.getClassSimpleName(shortcutLaunchActivity), "App is running, can't trigger weekly event");
    }
}
