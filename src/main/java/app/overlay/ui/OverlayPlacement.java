package app.overlay.ui;

import app.overlay.model.OverlayConfig;

/**
 * Places a new overlay in the middle of the stored screen size; see OverlayManager.centerOverlay.
 */
public final class OverlayPlacement {

    private OverlayPlacement() {
    }

    public static void centerOverlay(OverlayConfig overlay) {
        OverlayManager.centerOverlay(overlay);
    }
}
