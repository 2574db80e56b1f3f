package app.overlay.listeners;

import app.overlay.model.OverlayConfig;

/** A callback for overlay data.
 */
public interface OverlayCallback extends app.overlay.view.ProviderView {

    /**
     * Receives one overlay configuration per call.
     */
    void accept(OverlayConfig overlayData);
}
