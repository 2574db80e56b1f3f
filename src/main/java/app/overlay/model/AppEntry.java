package app.overlay.model;

/**
 * One row of the blacklist table: an app whose start keeps a profile's overlays away. The
 * package column holds "package<<<@>>>title"; packageName and title are its two halves. id is the
 * row's id, or its profile's where WidgetOverlayData.loadEntries reads it for the blacklist check.
 */
public final class AppEntry {
    public int id;
    public int profileId;
    public String profileName;
    public String packageName;
    public String title;

    public AppEntry(int id, int profileId, String profileName, String packageName, String title) {
        this.id = id;
        this.profileId = profileId;
        this.profileName = profileName;
        this.packageName = packageName;
        this.title = title;
    }
}
