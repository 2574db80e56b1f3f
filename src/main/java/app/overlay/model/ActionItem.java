package app.overlay.model;

/**
 * A trigger event offered in the trigger sheet (type 0 to 14, e.g. 9 a Wi-Fi network, 13 a
 * battery level), with its title and icon. info and hint hold what the user picked for it (for
 * a device, its name and address); Kotlin reads them as data and extra.
 */
public final class ActionItem {
    public final int type;
    public final int actionId;
    public final String title;
    public final int iconRes;
    public String info;
    public String hint;

    public ActionItem(int type, String title, int iconRes) {
        this.type = type;
        this.actionId = type;
        this.title = title;
        this.iconRes = iconRes;
    }

    public final String getData() {
        return info;
    }

    public final void setData(String data) {
        this.info = data;
    }

    public final String getExtra() {
        return hint;
    }

    public final void setExtra(String extra) {
        this.hint = extra;
    }
}
