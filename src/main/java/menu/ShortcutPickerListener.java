package menu;

/**
 * Told when a menu closes and when a submenu opens (a menu presenter's callback).
 */
public interface ShortcutPickerListener {
    void onClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSub(MenuModel menu);
}
