/*
 * PopupWindow dismiss listener that takes no action when the popup closes.
 */
package app.overlay.ui;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {}
}
