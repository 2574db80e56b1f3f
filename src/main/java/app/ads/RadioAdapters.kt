/*
 * Caches the default Bluetooth adapter, which is null without Bluetooth hardware, and the Wi-Fi
 * manager as static fields built on first use.
 */
package app.ads

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.net.wifi.WifiManager
import com.ixvinix.overlay.OverlaysApp

object RadioAdapters {

    @JvmField val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    @JvmField val wifiManager = OverlaysApp.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
}
