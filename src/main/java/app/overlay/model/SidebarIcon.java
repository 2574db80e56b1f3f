package app.overlay.model;

import android.graphics.drawable.Drawable;

import app.settings.SettingsValue;

/**
 * Holds the title, subtitle, package name, icon and model of a sidebar entry.
 */
public final class SidebarIcon {

	/**
	 * SidebarIcon Title (or Label)
	 */
    public String title = null;
	/**
	 * SidebarIcon Subtitle
	 */
    public String subtitle = null;
	/**
	 * Package name for the SidebarIcon object
	 */
    public String packageName = null;
	/**
	 * SidebarIcon's icon
	 */
    public Drawable icon = null;
	/**
	 * SidebarIcon's model
	 */
	public SettingsValue item;

}
