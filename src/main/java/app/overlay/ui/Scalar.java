package app.overlay.ui;

import app.overlay.model.OverlayConfig;

/**
 * The name app.ads.OverlayManager uses for the overlay sizing helper (app.overlay.ui's
 * OverlayManager), whose simple name it cannot import.
 */
public final class Scalar {
    public static final OverlayManager INSTANCE = OverlayManager.INSTANCE;

    private Scalar() {
    }

    public static void centerOverlay(OverlayConfig overlay) {
        OverlayManager.centerOverlay(overlay);
    }
}
