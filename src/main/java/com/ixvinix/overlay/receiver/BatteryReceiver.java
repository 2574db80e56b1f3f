/*
 * Handles three broadcasts. Battery-changed sets level from EXTRA_LEVEL and EXTRA_SCALE, and sets
 * charging from EXTRA_STATUS. Power connected and power disconnected set only charging. After any
 * of these, the current level and charging state are rebroadcast to the overlay service, and any
 * other action returns without sending.
 */
package com.ixvinix.overlay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.ixvinix.overlay.service.OverlayService;

import app.util.AppUtils;

/**
 * Follows the battery level and charging state for the battery overlays: it keeps the last
 * values and passes every change on to the overlay service.
 */
public final class BatteryReceiver extends BroadcastReceiver {
    /** Percent, or -1 while unknown. */
    public int level = -1;
    /**
     * A full battery counts as charging, as well as one that is charging.
     */
    public boolean charging;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            int raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (raw >= 0 && scale > 0) {
                // Integer division truncates: raw 1 of scale 3 gives 33, and raw 45 of scale 50
                // gives 90. If either extra is missing, the previous level is kept.
                level = raw * 100 / scale;
            }
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            charging = true;
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            charging = false;
        } else {
            return;
        }
        Intent update = new Intent(OverlayService.BATTERY_PERCENTAGE_INTENT);
        update.putExtra(OverlayService.BATTERY_PERCENTAGE_DATA, level);
        update.putExtra(OverlayService.BATTERY_CHARGING_DATA, charging);
        AppUtils.sendBroadcastToSelf(context, update);
    }
}
