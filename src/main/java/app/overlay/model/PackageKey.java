package app.overlay.model;

public final class PackageKey {

    /**
	 * The current key package name
	 */
    public final String packageName;
	/**
	 * The current key activity's class
	 */
    public final String activityClass;
	/**
	 * The current key profile ID
	 */
    public final int profileId;

    /**
     * Argument order is packageName, profileId, activeClass. activeClass is stored as
     * activityClass.
     */
    public PackageKey(final String packageName, final int profileId, final String activeClass) {
        super();
        lf.g_2.e("packageName", packageName);
        this.packageName = packageName;
        this.activityClass = activeClass;
        this.profileId = profileId;
    }

}
