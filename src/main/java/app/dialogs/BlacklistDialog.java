/*
 * Shows a full-screen list dialog for one profile's app blacklist and keeps an in-memory copy of
 * its stored entries. l0 reads the profile id and title, sets up the RecyclerView and wires the
 * select-all and select-none buttons to BackgroundActionClickListener, which hands the work to
 * BlacklistUpdateTask on a new thread. addToBlacklist writes rows to the blacklist table, and
 * refreshBlacklist reloads blacklistEntries and blockedPackages through WidgetOverlayData. The two
 * must stay in step, because the duplicate check in addToBlacklist reads blacklistEntries.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AlertBuilder;
import app.analytics.Analytics;
import app.analytics.Logger;
import tasks.BackgroundTask;
import com.ixvinix.overlay.R;
import app.overlay.database.OverlayDatabase;
import app.overlay.model.AppEntry;
import app.overlay.model.SidebarIcon;
import app.overlay.model.WidgetOverlayData;
import unnamed.ShortcutAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class BlacklistDialog extends AppDialogFragment {
    public androidx.appcompat.app.AlertDialog alertDialog;
    public ShortcutAdapter adapter;
    /**
     * Entries loaded for profileId by refreshBlacklist. addToBlacklist iterates this list, so it
     * has to be loaded before the first add.
     */
    public ArrayList blacklistEntries;
    /**
     * Package names taken from blacklistEntries, rebuilt from scratch on every refresh.
     */
    public HashSet blockedPackages = new HashSet();
    public View dialogView;
    /**
     * Stays -1 until l0 reads the argument; l0 then tests for -1.
     */
    public int profileId = -1;
    public RecyclerView recyclerView;
    public TextView selectAllButton;
    public TextView selectNoneButton;
    public String profileTitle;

    /**
     * Adds one icon's app unless an entry with the same package name is already loaded. b is true
     * for the batch adds from BlacklistUpdateTask: the analytics event and the per-item reload are
     * skipped, and the caller reloads once after its transaction.
     */
    public final void addToBlacklist(final SidebarIcon sidebarIcon, final boolean b) {
        if (sidebarIcon != null) {
            final String packageName = sidebarIcon.packageName;
            final Iterator iterator = this.blacklistEntries.iterator();
            AppEntry appEntry;
            while (true) {
                if (iterator.hasNext()) {
                    appEntry = (AppEntry) iterator.next();
                    if (packageName.equals(appEntry.packageName)) {
                        break;
                    }
                    continue;
                }
                else {
                    appEntry = null;
                    break;
                }
            }
            // A null icon or a package already in the list falls through to the "Already blocked"
            // log below, and no row is written.
            if (appEntry == null) {
                if (!b) {
                    Analytics.INSTANCE.logSelectContent("application usage", -1, "blacklist add");
                }
                final int profileId = this.profileId;
                final String subtitle = sidebarIcon.subtitle;
                final String packageName2 = sidebarIcon.packageName;
                final String title = sidebarIcon.title;
                final ContentValues contentValues = new ContentValues();
                contentValues.put("profile_id", Integer.valueOf(profileId));
                contentValues.put("profile_name", subtitle);
                contentValues.put("application_icon", com.bumptech.glide.f_2.i(null));
                // Package and title share one column, joined by "<<<@>>>"; for example, package
                // pkg with title Mail is stored as pkg<<<@>>>Mail.
                contentValues.put("application_package", packageName2 + "<<<@>>>" + title);
                OverlayDatabase.db.insert("blacklist", null, contentValues);
                if (!b) {
                    this.refreshBlacklist();
                }
                return;
            }
        }
        Logger.INSTANCE.info(BlacklistDialog.class.getSimpleName(), "Already blocked");
    }

    public final void refreshBlacklist() {
        blacklistEntries = WidgetOverlayData.loadBlacklist(profileId);
        // Clearing first drops packages whose rows are gone, as after the select-none action.
        blockedPackages.clear();
        if (!com.bumptech.glide.f_2.Q(blacklistEntries)) {
            final Iterator iterator = blacklistEntries.iterator();
            while (iterator.hasNext()) {
                this.blockedPackages.add(((AppEntry) iterator.next()).packageName);
            }
        }
    }

    @Override
    public final Dialog l0(Bundle bundle) {
        this.profileId = L.getInt("profileIdArgument");
        this.profileTitle = L.getString("profileTitleArgument");
        // The rest of l0 still runs after this call, and the dialog is still built and returned.
        if (profileId == -1) {
            this.k0(false, false);
        }
        // Null becomes "" so the concatenated title cannot start with "null"; for example, title
        // Work gives "Work - " followed by the blacklist_dialog_title string.
        if (TextUtils.isEmpty(this.profileTitle)) {
            this.profileTitle = "";
        }
        this.dialogView = LayoutInflater.from(this.n()).inflate(R.layout.blacklist_dialog, null);
        this.selectAllButton = (TextView) this.dialogView.findViewById(R.id.blacklist_dialog_select_all);
        this.selectNoneButton = (TextView) this.dialogView.findViewById(R.id.blacklist_dialog_select_none);
        this.recyclerView = (RecyclerView) this.dialogView.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);
        // 1 is RecyclerView.VERTICAL, and false keeps the order unreversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.n(), 1, false));
        new BackgroundTask(this, 1).execute(new Void[0]);
        // Select all maps to action 0, which blocks every launcher app; select none maps to action
        // 1, which clears this profile's blacklist.
        this.selectAllButton.setOnClickListener(new BackgroundActionClickListener(this, 0));
        this.selectNoneButton.setOnClickListener(new BackgroundActionClickListener(this, 1));
        this.alertDialog = new AlertBuilder(this.n())
                .setTitle(this.profileTitle + " - " + this.x(R.string.blacklist_dialog_title))
                .setView(this.dialogView)
                .create();
        this.alertDialog.show();
        final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.copyFrom(this.alertDialog.getWindow().getAttributes());
        // -1 is MATCH_PARENT, so the shown dialog fills the screen in both directions. The other
        // window settings are kept because they are copied first.
        attributes.width = -1;
        attributes.height = -1;
        this.alertDialog.getWindow().setAttributes(attributes);
        return this.alertDialog;
    }
}
