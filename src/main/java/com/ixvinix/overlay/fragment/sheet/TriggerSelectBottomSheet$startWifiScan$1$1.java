/*
 * Receiver for Wi-Fi state changes, used by TriggerSelectBottomSheet. When the state equals 3, it
 * has the sheet show Wi-Fi networks. It then unregisters the receiver stored in the sheet's
 * wirelessComScanReceiver field.
 */
package com.ixvinix.overlay.fragment.sheet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.overlay.iconpicker.TriggerSelectBottomSheet;

// Waits for Wi-Fi to turn on, then lists the networks and unregisters the scan receiver
public final class TriggerSelectBottomSheet$startWifiScan$1$1 extends BroadcastReceiver {
    public final TriggerSelectBottomSheet sheet;

    public TriggerSelectBottomSheet$startWifiScan$1$1(TriggerSelectBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent yields null, and a missing extra yields the default 4. Neither matches 3,
        // so both leave the receiver registered.
        Integer num = intent != null ? intent.getIntExtra("wifi_state", 4) : null;
        // 3 is WifiManager.WIFI_STATE_ENABLED
        if (num != null && num == 3) {
            TriggerSelectBottomSheet sheet = this.sheet;
            sheet.showWifiNetworks();
            Context activity = sheet.getActivity();
            // With no activity attached, the networks are shown but the receiver is not
            // unregistered.
            if (activity != null) {
                activity.unregisterReceiver(sheet.wirelessComScanReceiver);
            }
        }
    }
}
