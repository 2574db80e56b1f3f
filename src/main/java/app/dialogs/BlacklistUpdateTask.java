/*
 * Performs the blacklist dialog's bulk changes on the worker thread started by
 * BackgroundActionClickListener. Action 0 adds every launcher app through
 * BlacklistDialog.addToBlacklist in batch mode, and any other action deletes the whole blacklist
 * of the dialog's profile. Both paths reload the dialog's entries with refreshBlacklist. Each then
 * posts a DeferredTask to a Handler on the main Looper, with code 16 after the bulk add and 17
 * after the removal, so that follow-up work runs on the main thread.
 */
package app.dialogs;

import android.os.Handler;
import android.os.Looper;

import app.ads.AppLauncher;
import app.analytics.Logger;
import app.overlay.database.OverlayDatabase;
import app.overlay.model.SidebarIcon;
import app.overlay.model.WidgetOverlayData;
import tasks.DeferredTask;

import java.util.ArrayList;
import java.util.HashSet;

public final class BlacklistUpdateTask implements Runnable {
    public final int action;
    public final BlacklistDialog owner;

    public BlacklistUpdateTask(final BlacklistDialog owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // Blocks every launcher app within a single transaction
                final BlacklistDialog owner2 = this.owner;
                try {
                    OverlayDatabase.db.beginTransaction();
                    for (final SidebarIcon icon : (ArrayList<SidebarIcon>) AppLauncher.getInstance(owner2.n()).getLauncherApps()) {
                        // Passing true skips the per-app analytics event and the per-app reload;
                        // the single reload happens in the finally block.
                        owner2.addToBlacklist(icon, true);
                    }
                    OverlayDatabase.db.setTransactionSuccessful();
                } catch (Exception ex) {
                    // the transaction is rolled back by endTransaction
                    Logger.INSTANCE.error("BlacklistUpdateTask", "Blocking all launcher apps failed", ex);
                } finally {
                    OverlayDatabase.db.endTransaction();
                    // Runs in finally so that the in-memory list matches the table whether or not
                    // the batch committed.
                    owner2.refreshBlacklist();
                    new Handler(Looper.getMainLooper()).post(new DeferredTask(this, 16));
                }
                return;
            }
            default: {
                // Removes the whole blacklist of the profile
                final HashSet set = new HashSet();
                final BlacklistDialog owner = this.owner;
                // The set holds only this profile's id, so the blacklists of other profiles are
                // kept.
                set.add(owner.profileId);
                WidgetOverlayData.removeBlacklists(set);
                owner.refreshBlacklist();
                new Handler(Looper.getMainLooper()).post(new DeferredTask(this, 17));
                return;
            }
        }
    }
}
