/*
 * Turns Wi-Fi scan results into the sheet's trigger list. On each broadcast, onReceive hides the
 * progress indicator and sets the title to the select-Wi-Fi text. It then reads the current scan
 * results from RadioAdapters.wifiManager and installs a new MultiTypeRecyclerAdapter over them,
 * with the sheet as the adapter's third argument.
 */
package com.ixvinix.overlay.fragment.sheet;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.R;

import app.adapters.MultiTypeRecyclerAdapter;
import binding.PlayerBinding;
import app.ads.RadioAdapters;
import app.overlay.model.DeviceInfo;
import app.overlay.iconpicker.TriggerSelectBottomSheet;

import java.util.ArrayList;
import java.util.List;

// Shows the Wi-Fi scan results as selectable triggers
public final class TriggerSelectBottomSheet$startWifiScan$3 extends BroadcastReceiver {
    public final TriggerSelectBottomSheet sheet;

    public TriggerSelectBottomSheet$startWifiScan$3(TriggerSelectBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        TriggerSelectBottomSheet sheet = this.sheet;
        sheet.showProgress(false);
        PlayerBinding binding = sheet.binding;
        String title = sheet.getString(R.string.wizard_select_wifi);
        ((TextView) binding.title).setText(title);
        PlayerBinding listBinding = sheet.binding;
        FragmentActivity activity = sheet.getActivity();
        BluetoothAdapter bluetoothAdapter = RadioAdapters.adapter;
        ArrayList<DeviceInfo> list = new ArrayList<>();
        // Results are read from the manager when the broadcast arrives, not from the intent. A
        // null result gives an empty list and an empty picker.
        List<ScanResult> scanResults = RadioAdapters.wifiManager.getScanResults();
        if (scanResults != null) {
            for (ScanResult result : scanResults) {
                String ssid = result.SSID;
                String bssid = result.BSSID;
                // There is one entry per scan result, so a network name seen on two access points
                // appears twice, each time with its own BSSID.
                list.add(new DeviceInfo(ssid, bssid));
            }
        }
        // Each broadcast replaces any previous adapter, so the list shows only the latest results.
        MultiTypeRecyclerAdapter adapter = new MultiTypeRecyclerAdapter(activity, list, sheet, 3);
        ((RecyclerView) listBinding.recyclerView).setAdapter(adapter);
    }
}
