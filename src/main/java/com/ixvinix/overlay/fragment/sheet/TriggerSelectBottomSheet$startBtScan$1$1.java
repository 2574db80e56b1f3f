/*
 * Receiver for Bluetooth adapter state changes, used by TriggerSelectBottomSheet. Once the
 * reported state is on, it has the sheet show Bluetooth devices. It then unregisters the receiver
 * held in the sheet's wirelessComScanReceiver field.
 */
package com.ixvinix.overlay.fragment.sheet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.overlay.iconpicker.TriggerSelectBottomSheet;

// Waits for Bluetooth to turn on, then lists the devices and unregisters the scan receiver
public final class TriggerSelectBottomSheet$startBtScan$1$1 extends BroadcastReceiver {
    public final TriggerSelectBottomSheet sheet;

    public TriggerSelectBottomSheet$startBtScan$1$1(TriggerSelectBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent gives null, and a missing extra gives Integer.MIN_VALUE. Neither equals
        // 12, so both are ignored.
        Integer num = intent != null ? intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) : null;
        // 12 is BluetoothAdapter.STATE_ON
        if (num != null && num == 12) {
            TriggerSelectBottomSheet sheet = this.sheet;
            sheet.showBluetoothDevices();
            Context activity = sheet.getActivity();
            // When the sheet is detached from its activity, the devices are still shown but
            // nothing is unregistered.
            if (activity != null) {
                activity.unregisterReceiver(sheet.wirelessComScanReceiver);
            }
        }
    }
}
