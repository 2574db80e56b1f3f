package managers;

import android.content.Context;
import android.net.wifi.WifiManager;

import core.AppContext;

/**
 * The system's Wi-Fi manager, looked up once from the application.
 */
public final class Connectivity {
    public static final WifiManager wifiManager =
            (WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

    private Connectivity() {
    }
}
