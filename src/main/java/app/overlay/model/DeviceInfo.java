package app.overlay.model;

/**
 * A Bluetooth device or Wi-Fi network found by a scan: its name (info) and address (hint).
 */
public final class DeviceInfo {
    public final String info;
    public final String hint;

    public DeviceInfo(String info, String hint) {
        this.info = info;
        this.hint = hint;
    }
}
