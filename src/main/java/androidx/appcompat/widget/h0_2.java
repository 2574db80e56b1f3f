package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.tasker.ChooseProfileActivity;
import com.ixvinix.overlay.view.overlay.ContactDialerView;

import app.dialogs.SelectIconDialog;
import app.overlay.model.ContactItem;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.SidebarIcon;
import tasker.ChooseProfileListener;

/**
 * One list-item click listener whose kind picks the owner y it works for:
 * 2: ChooseProfileActivity: the picked profile's on/off/toggle choice is asked for, and
 * ChooseProfileListener returns it to the caller;
 * 4: ContactDialerView: the picked contact's number is dialled;
 * 5: SelectIconDialog: the picked app's package is reported as the icon and the dialog closes.
 */
public final class h0_2 implements AdapterView.OnItemClickListener {
    public final Object y;
    public final int kind;

    public h0_2(Object owner, int kind) {
        this.y = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2: {
                ChooseProfileActivity activity = (ChooseProfileActivity) y;
                OverlayAppSettings profile = (OverlayAppSettings) activity.profiles.get(position);
                CharSequence[] modes = {activity.getString(R.string.on), activity.getString(R.string.off), activity.getString(R.string.toggle)};
                new AlertDialog.Builder(activity)
                        .setTitle(profile.title)
                        .setItems(modes, new ChooseProfileListener(this, String.valueOf(profile.id), profile.title))
                        .show();
                return;
            }
            case 4: {
                ContactDialerView dialer = (ContactDialerView) y;
                ContactItem contact = (ContactItem) dialer.contacts.get(position);
                dialer.dialNumber(contact.number);
                return;
            }
            case 5: {
                SelectIconDialog dialog = (SelectIconDialog) y;
                SidebarIcon app = (SidebarIcon) dialog.launcherApps.get(position);
                if (dialog.listener != null) {
                    dialog.listener.onIconSelected(app.packageName);
                }
                dialog.k0(false, false);
                return;
            }
            default:
                return;
        }
    }
}
