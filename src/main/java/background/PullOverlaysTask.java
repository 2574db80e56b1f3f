package background;

import com.ixvinix.overlay.service.OverlayService;

import java.util.ArrayList;

import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;

/**
 * Run on the main thread when the overlay service starts without a particular request (kind 1):
 * opens every switched-on global profile (types 0 and 3) that has no overlay on screen yet.
 */
public final class PullOverlaysTask implements Runnable {
    public final OverlayService service;
    public final int kind;

    public PullOverlaysTask(OverlayService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList profiles = ProfileDao.getProfilesByType(0);
        for (Object item : profiles) {
            OverlayAppSettings profile = (OverlayAppSettings) item;
            if (!service.hasOverlayForProfile(profile.id)) {
                // true: one global profile opening does not close the others.
                service.loadProfileOverlays(profile.id, true);
            }
        }
    }
}
