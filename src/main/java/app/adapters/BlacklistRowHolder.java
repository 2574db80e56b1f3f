/*
 * Row view holder for a blacklist picker. Tapping a row toggles its checkbox and records the
 * package in the adapter's checkedPackages set. When the adapter has a BlacklistDialog, the change
 * is also written to the blacklist table, and then the dialog is asked to refresh. The dialog step
 * reads the checkbox again, so the set update and setChecked must both happen before it.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.R;

import app.overlay.database.OverlayDatabase;
import app.dialogs.BlacklistDialog;
import app.overlay.model.AppEntry;
import app.overlay.model.SidebarIcon;
import app.overlay.model.WidgetOverlayData;
import strings.StringFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class BlacklistRowHolder extends androidx.recyclerview.widget.u1_2 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public final TextView title;

    public final AppCompatImageView icon;

    public final CheckBox checkBox;

    public final unnamed.ShortcutAdapter adapter;

    public BlacklistRowHolder(unnamed.ShortcutAdapter shortcutAdapter, View view) {
        super(view);
        this.adapter = shortcutAdapter;
        this.title = (TextView) view.findViewById(R.id.blacklist_dialog_row_app_title);
        this.icon = (AppCompatImageView) view.findViewById(R.id.blacklist_dialog_row_app_icon);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.blacklist_dialog_row_checkbox);
        this.checkBox = checkBox;
        // The checked-change callback below is empty, so selection state changes only through the
        // row click handled in onClick.
        checkBox.setOnCheckedChangeListener(this);
        view.setOnClickListener(this);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The state before the click sets the direction: an unchecked box adds the package to
        // checkedPackages and checks it, a checked box removes the package and unchecks it.
        if (!this.checkBox.isChecked()) {
            ((HashSet) this.adapter.checkedPackages).add(((SidebarIcon) ((ArrayList) this.adapter.items).get(h())).packageName);
            this.checkBox.setChecked(true);
        } else {
            ((HashSet) this.adapter.checkedPackages).remove(((SidebarIcon) ((ArrayList) this.adapter.items).get(h())).packageName);
            this.checkBox.setChecked(false);
        }
        BlacklistDialog blacklistDialog = (BlacklistDialog) this.adapter.dialog;
        if (blacklistDialog != null) {
            SidebarIcon sidebarIcon = (SidebarIcon) ((ArrayList) this.adapter.items).get(h());
            // This is read after the toggle, so unchecked here means the row was just deselected.
            if (!this.checkBox.isChecked()) {
                String str = sidebarIcon.packageName;
                AppEntry appEntry = null;
                // Finds the first blacklist entry with the same package name; if no entry matches,
                // no row is deleted.
                Iterator it = blacklistDialog.blacklistEntries.iterator();
                while (it.hasNext()) {
                    AppEntry appEntry2 = (AppEntry) it.next();
                    if (str.equals(appEntry2.packageName)) {
                        appEntry = appEntry2;
                        break;
                    }
                }
                if (appEntry != null) {
                    OverlayDatabase.database.execSQL(StringFormatter.format("DELETE FROM blacklist WHERE id = ", appEntry.id));
                }
            } else {
                // Newly checked rows go to the dialog's addToBlacklist, while unchecked rows are
                // removed by entry id in the branch above.
                blacklistDialog.addToBlacklist(sidebarIcon, false);
            }
            // Runs after either branch, so the dialog is told about both additions and deletions.
            blacklistDialog.refreshBlacklist();
        }
    }
}
