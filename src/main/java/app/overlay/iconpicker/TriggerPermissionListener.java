/*
 * Handles confirm clicks from TriggerSelectBottomSheet's dialogs, with action choosing the effect.
 * It either forwards the confirmation, passes a request code and permission to Y, or starts a
 * Bluetooth or Wi-Fi scan. Each scan case sets the sheet's step, shows progress and switches the
 * radio on. It then stores a new receiver in wirelessComScanReceiver and registers it on the
 * sheet's activity for that radio's state-change broadcast.
 */
package app.overlay.iconpicker;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

import com.ixvinix.overlay.fragment.sheet.TriggerSelectBottomSheet$startBtScan$1$1;
import com.ixvinix.overlay.fragment.sheet.TriggerSelectBottomSheet$startWifiScan$1$1;
import app.util.AppUtils;
import app.ads.RadioAdapters;

public final class TriggerPermissionListener implements DialogInterface.OnClickListener {
    /**
     * 0 confirms; 1, 2 and the default pass a permission to Y; 3 starts the Bluetooth scan and 4
     * the Wi-Fi scan.
     */
    public final int action;
    public final TriggerSelectBottomSheet sheet;

    public TriggerPermissionListener(TriggerSelectBottomSheet triggerSheet, int i) {
        this.action = i;
        this.sheet = triggerSheet;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                TriggerSelectBottomSheet triggerSheet = this.sheet;
                lf.g_2.e("this$0", triggerSheet);
                triggerSheet.onDialogConfirmed();
                return;
            case 1:
                androidx.fragment.app.FragmentCalls fragment = this.sheet;
                lf.g_2.e("this$0", fragment);
                // Cases 1, 2 and the default differ only in the request code and the single
                // permission they pass to Y.
                fragment.Y(11141, new String[]{"android.permission.READ_PHONE_STATE"});
                return;
            case 2:
                androidx.fragment.app.FragmentCalls fragment2 = this.sheet;
                lf.g_2.e("this$0", fragment2);
                fragment2.Y(11131, new String[]{"android.permission.BLUETOOTH_CONNECT"});
                return;
            case 3:
                TriggerSelectBottomSheet triggerSheet2 = this.sheet;
                lf.g_2.e("this$0", triggerSheet2);
                // Step 6 is set first so that a back click during the scan reaches cancelScan in
                // TriggerClickListener.
                triggerSheet2.setStep(6);
                triggerSheet2.showProgress(true);
                BluetoothAdapter bluetoothAdapter = RadioAdapters.adapter;
                // With no Bluetooth adapter the enable call is skipped, but the receiver is still
                // created and registered.
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.enable();
                }
                triggerSheet2.wirelessComScanReceiver = new TriggerSelectBottomSheet$startBtScan$1$1(triggerSheet2);
                try {
                    FragmentActivity activity = triggerSheet2.n();
                    // If the sheet has no activity, nothing is registered, yet step 6 and the
                    // progress view stay set.
                    if (activity != null) {
                        BroadcastReceiver receiver = triggerSheet2.wirelessComScanReceiver;
                        if (receiver != null) {
                            AppUtils.registerReceiverCompat(activity, receiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"), false);
                        } else {
                            lf.g_2.h("wirelessComScanReceiver");
                            throw null;
                        }
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 4:
                TriggerSelectBottomSheet triggerSheet3 = this.sheet;
                lf.g_2.e("this$0", triggerSheet3);
                // State 5 is set before the Wi-Fi scan starts, as state 6 is in the Bluetooth
                // case, so the back button cancels the scan rather than leaving the page.
                triggerSheet3.setStep(5);
                triggerSheet3.showProgress(true);
                RadioAdapters.wifiManager.setWifiEnabled(true);
                triggerSheet3.wirelessComScanReceiver = new TriggerSelectBottomSheet$startWifiScan$1$1(triggerSheet3);
                try {
                    FragmentActivity activity2 = triggerSheet3.n();
                    if (activity2 != null) {
                        BroadcastReceiver receiver2 = triggerSheet3.wirelessComScanReceiver;
                        if (receiver2 != null) {
                            // Listens for the Wi-Fi state broadcast instead of the Bluetooth one.
                            // The null-activity and exception handling are the same as in case 3.
                            AppUtils.registerReceiverCompat(activity2, receiver2, new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED"), false);
                        } else {
                            lf.g_2.h("wirelessComScanReceiver");
                            throw null;
                        }
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                androidx.fragment.app.FragmentCalls fragment3 = this.sheet;
                lf.g_2.e("this$0", fragment3);
                // Also reached for any action value above 4.
                fragment3.Y(11121, new String[]{"android.permission.ACCESS_FINE_LOCATION"});
                return;
        }
    }
}
