/*
 * Runnable that makes sure a profile's overlays exist, sets that profile's first timer overlay to
 * a given number of seconds and starts it, then optionally opens the profile on the service.
 */
package app.overlay.background;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.OverlayHolder;
import com.ixvinix.overlay.view.overlay.TimerView;

import java.util.Iterator;

public final class TimerUpdateTask implements Runnable {

    public final OverlayService service;
    public final int profileId;
    public final int seconds;
    public final boolean notify;

    public TimerUpdateTask(OverlayService service, int profileId, int seconds, boolean notify) {
        this.service = service;
        this.profileId = profileId;
        this.seconds = seconds;
        this.notify = notify;
    }

    @Override
    public final void run() {
        OverlayService service = this.service;
        int id = profileId;
        int time = seconds;
        boolean open = notify;
        // Loading first gives a profile that was off its overlays before the search below, so its
        // timer can be found.
        if (!service.hasOverlayForProfile(id)) {
            service.loadProfileOverlays(id, true);
        }
        Iterator it = service.overlayHolders.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            OverlayHolder overlayHolder = (OverlayHolder) it.next();
            // Only the first holder of this profile with type 22 is updated, its view cast to
            // TimerView. Example: seconds 90 sets the text to "90" and starts that timer; if no
            // such holder exists, nothing is set.
            if (overlayHolder.overlayData.profileId == id && overlayHolder.overlayData.type == 22) {
                TimerView timerView = (TimerView) overlayHolder.overlayView;
                ((AppCompatTextView) timerView.binding.timerSecond).setText(String.valueOf(time));
                timerView.startTimer(true);
                break;
            }
        }
        // openProfile runs even when no timer was found.
        if (open) {
            service.openProfile(id);
        }
    }
}
