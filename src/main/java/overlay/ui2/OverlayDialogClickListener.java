package overlay.ui2;

import android.content.DialogInterface;

import app.adapters.IconChoiceAdapter;
import app.ads.OverlayManager;
import app.overlay.model.OverlayConfig;
import app.overlay.model.SidebarIcon;

import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import com.ixvinix.overlay.view.OverlayHolder;

/**
 * The app chosen in the overlay editor's app list becomes an application overlay (type 8) that
 * opens it: its package is the click action, its name the label, its icon the icon.
 */
public final class OverlayDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfileOverlaysActivity activity;
    public final IconChoiceAdapter adapter;
    public final int kind;

    public OverlayDialogClickListener(ProfileOverlaysActivity activity, IconChoiceAdapter adapter, int kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (adapter.items == null || which < 0 || which >= adapter.items.size()) {
            return;
        }
        SidebarIcon app = adapter.items.get(which);
        OverlayManager manager = OverlayManager.getInstance(activity);
        OverlayHolder holder = manager.createOverlay(8, -1, null);
        OverlayConfig overlay = holder.overlayData;
        if (overlay != null) {
            overlay.clickAction = app.packageName;
            overlay.label = app.title;
            overlay.icon = app.icon;
            manager.updateOverlay(overlay);
        }
        activity.zOrderList.add(holder);
        activity.updateEmptyView();
        dialog.dismiss();
    }
}
