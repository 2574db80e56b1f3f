package menu;

import android.view.MenuItem;

/**
 * Told when an item of a menu is picked and when the menu changes mode.
 */
public interface MenuEvents {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onModeChange(MenuModel menu);
}
