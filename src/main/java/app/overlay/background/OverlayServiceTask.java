/*
 * Runnable that performs one of two upkeep steps on an OverlayService, chosen by mode: mode 0
 * stops the service when it has no overlays left, and any other mode loads overlays for profiles
 * not yet active. It reads the service's overlayHolders, profileSettings and activeProfiles
 * directly.
 */
package app.overlay.background;

import android.os.Build;

import app.analytics.Logger2;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.OverlayHolder;
import com.bumptech.glide.f_2;
import app.overlay.model.OverlayAppSettings;

import java.util.Collection;

public final class OverlayServiceTask implements Runnable {

    public final int mode;
    public final OverlayService service;

    public OverlayServiceTask(OverlayService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        OverlayService service = this.service;
        switch (this.mode) {
            case 0:
                // The service also stops when its only holder has type 106, so such a holder alone
                // does not keep it running.
                if (f_2.Q(service.overlayHolders) || (service.overlayHolders.size() == 1 && ((OverlayHolder) service.overlayHolders.get(0)).overlayData.type == 106)) {
                    Logger2.INSTANCE.info("OverlayService", "Stop service, no overlays");
                    Logger2.INSTANCE.info("OverlayService", "Stopping service");
                    // stopForeground is called only on API 26 and later, before stopSelf.
                    if (Build.VERSION.SDK_INT >= 26) {
                        service.stopForeground(true);
                    }
                    service.stopSelf();
                }
                return;
            default:
                if (!f_2.Q(service.profileSettings)) {
                    for (OverlayAppSettings overlayAppSettings : (Collection<OverlayAppSettings>) service.profileSettings.values()) {
                        // Lock-screen-only profiles and profiles already in activeProfiles are
                        // skipped.
                        if (!overlayAppSettings.showOnlyOnLockScreen && !service.activeProfiles.contains(overlayAppSettings.id)) {
                            service.loadProfileOverlays(overlayAppSettings.id, true);
                        }
                    }
                }
                // The minimizer update and scheduleUpdate run even when no profile was loaded.
                service.updateGlobalMinimizer(false);
                service.scheduleUpdate();
        }
    }
}
