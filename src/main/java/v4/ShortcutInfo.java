package v4;

import android.graphics.Bitmap;

import java.util.ArrayList;

import app.overlay.model.SidebarIcon;

/**
 * A package in the shortcut picker with the shortcut activities it offers (entries, also read as
 * icons), each a SidebarIcon.
 */
public final class ShortcutInfo {
    public String name;
    public Bitmap icon;
    public String packageName;
    public final ArrayList<SidebarIcon> entries = new ArrayList<>();
    /** The same list as entries. */
    public final ArrayList<SidebarIcon> icons = entries;

    public ShortcutInfo(String name, Bitmap icon) {
        this.name = name;
        this.icon = icon;
    }
}
