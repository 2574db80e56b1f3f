/*
 * A quick settings tile that mirrors whether the sidebar service runs, using state 2
 * (Tile.STATE_ACTIVE) or 1 (Tile.STATE_INACTIVE) and an on/off label. A click starts and stops
 * nothing here. It flips the tile to the opposite of the current running state and then asks
 * OverlayManager to show its sidebar toggle toast. onStartListening reads the real state again
 * each time the tile becomes visible.
 */
package com.ixvinix.overlay.service;

import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.ixvinix.overlay.R;

import app.overlay.ui.OverlayManager;

public class TileSidebarService extends TileService {

    @Override
    public final void onStartListening() {
        super.onStartListening();

        Tile tile = this.getQsTile();
        if (tile != null) {
            tile.setIcon(Icon.createWithResource(this, R.drawable.tile_overlays));
            tile.setLabel(getString(OverlayManager.isSidebarServiceRunning(getApplicationContext()) ? R.string.tile_sidebar_on
                    : R.string.tile_sidebar_off));
            tile.setContentDescription(getString(R.string.application_name));
            tile.setState(OverlayManager.isSidebarServiceRunning(getApplicationContext())
                    ? 2 : 1);

            tile.updateTile();
        }
    }

    @Override
    public final void onClick() {
        super.onClick();

        Tile tile = this.getQsTile();
        if (OverlayManager.isSidebarServiceRunning(getApplicationContext())) {
            if (tile != null) {
                tile.setLabel(getString(R.string.tile_sidebar_off));
                tile.setState(1);
                tile.updateTile();
            }
        } else {
            if (tile != null) {
                tile.setLabel(getString(R.string.tile_sidebar_on));
                tile.setState(2);
                tile.updateTile();
            }
        }

        // Runs on every click, whichever branch set the tile.
        OverlayManager.INSTANCE.showSidebarToggleToast();
    }
}
