// Stands in for the appcompat library's menu item (its internals, merged into the app's
// TaskRunnable3).
package app.menu;

public interface MenuItemImpl extends android.view.MenuItem {
}
