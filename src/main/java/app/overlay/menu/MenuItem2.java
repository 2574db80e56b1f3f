package app.overlay.menu;

import java.util.List;

/**
 * One entry of the app's popup menus: its id (what a click listener switches on), icon, title,
 * and the entries of its submenu, or null when it has none.
 */
public final class MenuItem2 {
    public final int id;
    public final int icon;
    public final String title;
    public final List subItems;

    public MenuItem2(int id, int icon, String title, List subItems) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.subItems = subItems;
    }
}
