/*
 * A quick settings tile bound to one profile id stored in Prefs, where -1 means no profile is
 * bound. A click with a valid id either broadcasts a toggle to the running overlay service or
 * starts that service with start command 2. It then asks for the profile's state. An unset id, or
 * one whose profile no longer exists, opens the shortcut creator instead. onCreate registers an
 * OverlayReceiver for profile-state broadcasts, and onDestroy unregisters it. Removing the tile
 * clears the stored id.
 */
package com.ixvinix.overlay.service;

import app.overlay.background.OverlayReceiver;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.shortcut.ShortcutCreateLauncherActivity;

import app.overlay.support.Prefs;

import app.analytics.Analytics;

import app.overlay.ui.OverlayManager;

import app.overlay.task.TaskRunnable;

import app.overlay.database.ProfileDao;

import app.util.AppUtils;

/**
 * TileTriggerService
 * <p/>
 * A quick settings tile that creates and runs the selected profile.
 */
public class TileTriggerService extends TileService {

    /**
     * Created and registered in onCreate and unregistered in onDestroy.
     */
    public OverlayReceiver receiver;

    @Override
    public final void onStartListening() {
        super.onStartListening();

        Tile tile = this.getQsTile();
        if (tile != null) {
            tile.setIcon(Icon.createWithResource(this, R.drawable.tile_overlays));
            tile.setLabel(getString(R.string.tile_toggle_profile));
            tile.setContentDescription(getString(R.string.tile_toggle_profile));
            // Starts inactive (1) until a profile-state reply arrives.
            tile.setState(1);

            tile.updateTile();
        }

        // Each time the tile becomes visible, this requests the bound profile's state. The reply
        // comes as ACTION_PROFILE_STATE, which the receiver registered in onCreate listens for.
        this.runSelectedProfile();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        AppUtils.registerReceiverCompat(this, this.receiver = new OverlayReceiver(this, 2),
                new IntentFilter(OverlayService.ACTION_PROFILE_STATE), false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        this.unregisterReceiver(this.receiver);
    }

    @Override
    public final void onTileRemoved() {
        super.onTileRemoved();

        // Forgets the bound profile, so a tile added again starts with no profile and opens the
        // creator on click.
        Prefs.setTileTriggerProfileId(-1);
    }

    @Override
    public final void onClick() {
        super.onClick();

        if (Prefs.getTileTriggerProfileId() != -1) {
            if (ProfileDao.getProfileById(Prefs.getTileTriggerProfileId()) != null) {
                Analytics.INSTANCE.logSelectContent("service usage", -1,
                        "trigger run tile");

                OverlayManager overlayManager = OverlayManager.INSTANCE;
                // A running service receives a toggle broadcast. Otherwise the service is started
                // with the profile in its start intent. Both paths tag the request with source 2.
                if (OverlayManager.isOverlayServiceRunning(this)) {
                    Intent serviceIntent = new Intent(OverlayService.ACTION_TOGGLE_PROFILE);
                    serviceIntent.putExtra(OverlayService.EXTRA_PROFILE_ID, Prefs.getTileTriggerProfileId());
                    serviceIntent.putExtra(OverlayService.EXTRA_SOURCE, 2);

                    AppUtils.sendBroadcastToSelf(this.getApplicationContext(), serviceIntent);
                } else {
                    Intent overlayIntent = new Intent(this, OverlayService.class);
                    overlayIntent.putExtra(OverlayService.EXTRA_START_COMMAND, 2);
                    overlayIntent.putExtra(OverlayService.EXTRA_PROFILE_ID, Prefs.getTileTriggerProfileId());
                    overlayIntent.putExtra(OverlayService.EXTRA_SOURCE, 2);

                    overlayManager.startServiceSafely(overlayIntent);
                }

                // Queries the state after either path, so the tile can follow the result.
                this.runSelectedProfile();
            } else {
                // A stale id, whose profile was deleted, is cleared before the creator opens.
                Prefs.setTileTriggerProfileId(-1);
                this.openShortcutCreator();
            }
        } else {
            this.openShortcutCreator();
        }
    }

    public final void runSelectedProfile() {
        if (Prefs.getTileTriggerProfileId() != -1) {
            Intent intent = new Intent(OverlayService.ACTION_QUERY_PROFILE_STATE);
            intent.putExtra(OverlayService.EXTRA_PROFILE_ID, Prefs.getTileTriggerProfileId());

            Handler handler = new Handler(Looper.getMainLooper());
            // The state query is posted to the main looper instead of being sent inline.
            handler.post(new TaskRunnable(4, this, intent, false));
        }
    }

    public final void openShortcutCreator() {
        Intent shortcutCreator = new Intent(
                this.getApplicationContext(),
                ShortcutCreateLauncherActivity.class);
        shortcutCreator.setAction("com.ixvinix.overlay.activity.ShortcutCreateActivity.ACTION_TILE_TRIGGER");
        // NEW_TASK is needed because the activity is started from a service context rather than an
        // activity.
        shortcutCreator.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From API 34 the tile launches through the PendingIntent overload of
        // startActivityAndCollapse, which also collapses the panel. Older versions start the
        // activity directly.
        if (Build.VERSION.SDK_INT >= 34) {
            PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(),
                    0,
                    shortcutCreator,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            this.startActivityAndCollapse(pendingIntent);
        } else {
            this.startActivity(shortcutCreator);
        }
    }
}
