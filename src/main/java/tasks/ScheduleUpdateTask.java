package tasks;

import app.overlay.model.OverlayConfig;
import com.ixvinix.overlay.service.MonitorService;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.OverlayHolder;

import java.util.ArrayList;

/**
 * Kind 0, posted a second after overlays were removed: stops the overlay service once no window
 * is left but the close area (type 106), unless the global toggle minimized everything or
 * MonitorService, which may open profiles again, is running.
 */
public final class ScheduleUpdateTask implements Runnable {
    public final OverlayService service;
    public final int kind;

    public ScheduleUpdateTask(OverlayService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (service.minimizerToggled || MonitorService.isRunning) {
            return;
        }
        ArrayList holders = service.overlayHolders;
        if (holders != null) {
            for (Object item : holders) {
                OverlayConfig config = ((OverlayHolder) item).overlayData;
                if (config != null && config.type != 106) {
                    return;
                }
            }
        }
        service.stopSelf();
    }
}
