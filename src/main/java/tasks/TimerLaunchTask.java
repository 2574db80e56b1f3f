/*
 * Run as a posted task, it loads the profile's overlays if needed. For a positive time, it then
 * fills the hour, minute and second fields of each TimerView overlay of that profile and starts
 * it. Last, when minimized is set, it calls openProfile. Each timer is reset first, then its
 * fields are written, then it is started.
 */
package tasks;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.OverlayHolder;
import com.ixvinix.overlay.view.overlay.TimerView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Opens the timer profile (when it is not on screen yet). A time in seconds (not -1) is put into
 * each of its timers, which then start; minimized collapses the profile to its minimizer.
 */
public final class TimerLaunchTask implements Runnable {
    public final OverlayService service;
    public final int profileId;
    public final int seconds;
    public final boolean minimized;

    public TimerLaunchTask(OverlayService service, int profileId, int seconds, boolean minimized) {
        this.service = service;
        this.profileId = profileId;
        this.seconds = seconds;
        this.minimized = minimized;
    }

    @Override
    public void run() {
        // -1 means no profile, so nothing is loaded, filled or opened.
        if (profileId == -1) {
            return;
        }
        // Loading is skipped when the profile already has an overlay, so an open profile keeps its
        // current windows; reading holders after the load lets overlays it added be found.
        if (!service.hasOverlayForProfile(profileId)) {
            service.loadProfileOverlays(profileId, false);
        }
        ArrayList holders = service.overlayHolders;
        // Zero and negative times leave the timers untouched.
        if (seconds > 0 && holders != null) {
            for (Object item : holders) {
                OverlayHolder holder = (OverlayHolder) item;
                ViewGroup view = holder.overlayView;
                if (holder.overlayData != null && holder.overlayData.profileId == profileId && view instanceof TimerView) {
                    startTimer((TimerView) view);
                }
            }
        }
        if (minimized) {
            service.openProfile(profileId);
        }
    }

    /**
     * Splits seconds into clock fields: 3725 gives 3725/3600 = 1 hour, 3725/60 % 60 = 2 minutes
     * and 3725 % 60 = 5 seconds, shown as 01, 02 and 05; hours do not wrap at 24.
     */
    private void startTimer(TimerView timer) {
        timer.resetTimer(false);
        ((TextView) timer.binding.timerHour).setText(twoDigits(seconds / 3600));
        ((TextView) timer.binding.timerMinute).setText(twoDigits(seconds / 60 % 60));
        ((TextView) timer.binding.timerSecond).setText(twoDigits(seconds % 60));
        timer.startTimer(false);
    }

    private static String twoDigits(int value) {
        // Locale.US keeps the digits ASCII whatever the device locale; values of 100 or more print
        // in full, so 125 shows as 125.
        return String.format(Locale.US, "%02d", value);
    }
}
