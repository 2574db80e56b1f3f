package androidx.appcompat.widget;

import menu.MenuModel;
import menu.ShortcutPickerListener;

/**
 * An action menu presenter, as its menu callbacks see it: H is its own menu, d0 the id of the
 * submenu last opened, and J the listener told of menus opening and closing.
 */
public class m_2 {

    public MenuModel H;
    public int d0;
    public ShortcutPickerListener J;
}
