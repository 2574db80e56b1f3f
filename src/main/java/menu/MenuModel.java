package menu;

import android.view.Menu;

/**
 * A menu as the menu presenters see it: it knows the root menu it belongs to and can be closed
 * with it.
 */
public interface MenuModel extends Menu {
    MenuModel rootMenu();

    void close(boolean closeAllMenus);
}
