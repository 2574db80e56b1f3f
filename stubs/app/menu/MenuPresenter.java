// Stands in for the appcompat library's menu (its internals, merged into the app's TaskRunnable3):
// what performs a chosen item, the way MenuBuilder.performItemAction does.
package app.menu;

import android.view.MenuItem;

public interface MenuPresenter {
    boolean performItemAction(MenuItem item, androidx.appcompat.view.menu.MenuPresenter preferredPresenter, int flags);
}
