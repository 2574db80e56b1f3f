/*
 * Receives the OverlayConfig after OverlaySizeClickListener has passed it to
 * OverlayUtils.updateOverlay.
 */
package app.dialogs;

import app.overlay.model.OverlayConfig;

public interface OverlayChangedListener {
    void onOverlayChanged(final OverlayConfig overlay);
}
