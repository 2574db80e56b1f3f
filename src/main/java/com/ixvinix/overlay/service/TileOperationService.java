/*
 * A quick settings tile that mirrors whether the overlay service runs, with an on/off label and
 * state 2 (Tile.STATE_ACTIVE) or 1 (Tile.STATE_INACTIVE). Each time the tile starts listening, it
 * reads the running state afresh. A click stops all services or starts monitoring asynchronously,
 * then sets the tile to the expected new state without querying again.
 */
package com.ixvinix.overlay.service;

import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.ixvinix.overlay.R;

import app.overlay.ui.OverlayManager;

public class TileOperationService extends TileService {

    @Override
    public final void onStartListening() {
        super.onStartListening();

        Tile tile = this.getQsTile();
        if (tile != null) {
            tile.setIcon(Icon.createWithResource(this, R.drawable.tile_overlays));
            tile.setLabel(getString(OverlayManager.isOverlayServiceRunning(getApplicationContext()) ? R.string.tile_operation_on
                    : R.string.tile_operation_off));
            tile.setContentDescription(getString(R.string.application_name));
            // Running gives 2 (active), otherwise 1 (inactive).
            tile.setState(OverlayManager.isOverlayServiceRunning(getApplicationContext()) ? 2
                    : 1);

            tile.updateTile();
        }
    }

    @Override
    public final void onClick() {
        super.onClick();

        Tile tile = this.getQsTile();
        // The label and state are written right after the stop or start call, not after confirming
        // the service's new state.
        if (OverlayManager.isOverlayServiceRunning(getApplicationContext())) {
            OverlayManager.INSTANCE.stopAllServices();
            if (tile != null) {
                tile.setLabel(getString(R.string.tile_operation_off));
                tile.setState(1);
                tile.updateTile();
            }
        } else {
            OverlayManager.startMonitorAsync();
            if (tile != null) {
                tile.setLabel(getString(R.string.tile_operation_on));
                tile.setState(2);
                tile.updateTile();
            }
        }
    }
}
