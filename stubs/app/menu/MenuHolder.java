// Stands in for the appcompat library's cascading menu entry (its internals, merged into the app's
// TaskRunnable3): the menu that one popup of the cascade shows.
package app.menu;

public class MenuHolder {
    public androidx.appcompat.view.menu.MenuBuilder menu;
}
