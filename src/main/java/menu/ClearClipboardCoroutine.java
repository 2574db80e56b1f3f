package menu;

/**
 * A submenu: the menu it opens from and the item that opens it.
 */
public abstract class ClearClipboardCoroutine implements MenuModel {
    public MenuModel parentMenu;
    public Item item;

    /** The item of the parent menu that opens this submenu. */
    public static class Item {
        public int itemId;
    }
}
