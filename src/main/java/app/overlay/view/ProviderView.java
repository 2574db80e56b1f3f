package app.overlay.view;

import app.overlay.model.OverlayConfig;

/**
 * An overlay's content view as the overlay manager fills it: it is handed the overlay's data.
 * Every OverlayCallback view is one.
 */
public interface ProviderView {

    void accept(OverlayConfig overlayData);
}
