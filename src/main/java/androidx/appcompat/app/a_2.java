package androidx.appcompat.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.SidebarService;
import com.ixvinix.overlay.view.sidebar.SwipeArea;

import app.adapters.GlobalProfileAdapter;
import app.dialogs.ProfileDialogFragment;
import app.overlay.model.OverlayAppSettings;
import app.settings2.ProfileMenuItemListener;

/**
 * One click listener whose kind picks the owner y it works for:
 * 9: SwipeArea in tap mode: a tap opens the sidebar of the service listening to the area;
 * 11: ProfileDialogFragment: a tap on the profile id copies the id to the clipboard;
 * 13: GlobalProfileAdapter: the row's actions button opens the attached profile's menu (delete,
 * edit, exit action), handled by ProfileMenuItemListener, which reads the adapter back from y.
 */
public final class a_2 implements View.OnClickListener {
    public final Object y;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.y = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 9: {
                SwipeArea area = (SwipeArea) y;
                ((SidebarService) area.swipeListener).toggleSidebar();
                return;
            }
            case 11: {
                ProfileDialogFragment dialog = (ProfileDialogFragment) y;
                Context context = view.getContext();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("profile id", String.valueOf(dialog.profileObject.id)));
                return;
            }
            case 13: {
                OverlayAppSettings profile = (OverlayAppSettings) view.getTag();
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.attached_actions_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new ProfileMenuItemListener(this, profile, 1));
                popupMenu.show();
                return;
            }
            default:
                return;
        }
    }
}
