/*
 * Handles popup menu clicks for the permission check view. The two menu_permission_fake items each
 * show a long toast with the onboarding text from the view's context and report the click as
 * consumed; any other item returns false and is left unhandled here.
 */
package app.overlay.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.PermissionCheckView;

/**
 * Menu item click listener.
 */
public final class PermissionMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PermissionCheckView view;

    public PermissionMenuItemClickListener(PermissionCheckView view) {
        this.view = view;
    }

    public boolean onMenuItemClick(MenuItem item) {
        int state = PermissionCheckView.DEFAULT_VALUE;
        PermissionCheckView permissionCheckView = this.view;
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.menu_permission_fake1:
            case R.id.menu_permission_fake2:
                // The string is looked up from the view's context before being shown.
                Toast.makeText(permissionCheckView.getContext(), (CharSequence)permissionCheckView.getContext().getString(R.string.onboarding_overlay_menu_item_toast), Toast.LENGTH_LONG).show();
                result = true;
                break;
        }
        return result;
    }
}
