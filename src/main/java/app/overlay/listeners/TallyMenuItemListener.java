/*
 * Claims a popup menu click only for menu_tally_add by returning true; any other item returns
 * false and is left to other handling. No action runs in either case.
 */
package app.overlay.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.TipCalcView;

public final class TallyMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = TipCalcView.DEFAULT_TIP;
        return menuItem.getItemId() == R.id.menu_tally_add;
    }
}
