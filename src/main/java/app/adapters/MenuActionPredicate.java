/*
 * Tests a MenuItem2 against one menu id chosen by mode and returns a Boolean: mode 0 matches the
 * delete action, mode 1 the settings action, and every other mode the set-icon action.
 */
package app.adapters;

import com.ixvinix.overlay.R;

import app.overlay.menu.MenuItem2;

public final class MenuActionPredicate implements kf.l_2 {
    public final int mode;

    public MenuActionPredicate(int i) {
        this.mode = i;
    }

    @Override
    public final Object h(Object obj) {
        int mode = this.mode;
        MenuItem2 menuItem = (MenuItem2) obj;
        switch(mode) {
            case 0:
                lf.g_2.e("it", menuItem);
                return (Boolean)(menuItem.id == R.id.menu_actions_delete);
            case 1:
                lf.g_2.e("it", menuItem);
                return (Boolean)(menuItem.id == R.id.menu_actions_settings);
            default:
                lf.g_2.e("it", menuItem);
                return (Boolean)(menuItem.id == R.id.menu_actions_set_icon);
        }
    }
}
