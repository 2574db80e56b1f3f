/*
 * Performs one of two database-related actions picked by kind and returns the unit value either
 * way. Kind 0 deletes notification history: either the single record or, when the view is grouped
 * by app at a depth other than 1 or 2, every record with the same package name in one transaction.
 * Any other kind checks overlay types 23, 33 and 35 for a missing text value, stock symbol or
 * image path and calls launchPreferences on the fragment when one is empty; otherwise it posts an
 * ActionRunnable to the main thread.
 */
package app.overlay.listeners;

import android.os.Handler;
import android.os.Looper;

import app.settings.ActionRunnable;
import core.VoidValue;
import app.ads.loader.BaseMenuBinding;
import app.App;
import functions.NoArgFunction;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import overlay.util.OverlayUtils;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.storage.records.Notification2;
import app.settings2.AppsTabFragment;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;
import com.ixvinix.overlay.view.overlay.NotificationsHistoryView;

public final class DatabaseActionTask implements NoArgFunction {
    /**
     * Notification2 for kind 0, AppsTabFragment for every other kind.
     */
    public final Object item;

    public final int kind;

    /**
     * NotificationsHistoryView for kind 0, OverlayAppSettings for every other kind.
     */
    public final Object target;

    /**
     * obj becomes target and obj2 becomes item.
     */
    public DatabaseActionTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final Object get() {
        kotlin.Unit unit = VoidValue.INSTANCE;
        NotificationsHistoryView historyView;
        switch (this.kind) {
            default: {
                Object object = this.target;
                float offset = AppsTabFragment.FAB_OFFSET;
                AppsTabFragment appsTabFragment = (AppsTabFragment)this.item;
                int eventType = ((OverlayAppSettings)object).eventType;
                // Only these three event types need a prerequisite check; all others go straight
                // to the post below.
                if (eventType == 23 || eventType == 33 || eventType == 35) {
                    // Takes the first overlay loaded for the profile id with both flags false; an
                    // empty result makes get(0) throw IndexOutOfBoundsException.
                    Object object2 = OverlayUtils.loadOverlaysForProfile(((OverlayAppSettings)object).id, false, false).get(0);
                    OverlayConfig overlayConfig = (OverlayConfig)object2;
                    int type = overlayConfig.type;
                    // The check uses the loaded overlay's own type, not the event type: event 23
                    // with an overlay of type 33 tests the stock symbol.
                    if (type != 23) {
                        if (type != 33) {
                            if (type == 35 && (overlayConfig.imagePath == null || overlayConfig.imagePath.length() == 0)) {
                                // Returning here skips posting the ActionRunnable.
                                appsTabFragment.launchPreferences(overlayConfig, true);
                                return unit;
                            }
                        } else if (overlayConfig.stockSymbol == null || overlayConfig.stockSymbol.length() == 0) {
                            appsTabFragment.launchPreferences(overlayConfig, true);
                            return unit;
                        }
                    } else if (overlayConfig.textValue == null || overlayConfig.textValue.length() == 0) {
                        appsTabFragment.launchPreferences(overlayConfig, true);
                        return unit;
                    }
                }
                // The handler on the main looper runs the runnable later on the main thread, after
                // get has returned.
                new Handler(Looper.getMainLooper()).post(new ActionRunnable((OverlayAppSettings)object, 7));
                return unit;
            }
            case 0: {
                Object object = this.target;
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                Notification2 notification2 = (Notification2)this.item;
                historyView = (NotificationsHistoryView)object;
                int groupMode = historyView.getGroupMode();
                // Single delete when ungrouped or at depth 1 or 2: mode 0 deletes one record, mode
                // 1 at depth 1 deletes one, mode 1 at depth 0 takes the package branch, and mode 2
                // at depth 0 falls to the final else.
                if (groupMode != 0 && (historyView.getGroupDepth() == 2 || historyView.getGroupDepth() == 1) || groupMode == 0) {
                    App.database.notificationDao().delete(notification2);
                } else if (groupMode == 1) {
                    // Grouped by app: removes every notification stored under this key
                    BaseMenuBinding dao = App.database.notificationDao();
                    AppDatabase_Impl database = dao.db;
                    // Throws when called on the main thread, so kind 0 must run on a background
                    // thread.
                    database.assertNotMainThread();
                    SharedSQLiteStatement statement = dao.removeByKeyStatement;
                    SupportSQLiteStatement compiled = statement.acquire();
                    compiled.bindString(1, notification2.packageName);
                    try {
                        database.beginTransaction();
                        try {
                            compiled.executeUpdateDelete();
                            // Without this call endTransaction rolls the delete back.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        // The shared statement is released even when the transaction throws, so
                        // later calls can acquire it again.
                        statement.release(compiled);
                    }
                } else {
                    App.database.notificationDao().delete(notification2);
                }
                return unit;
            }
        }
    }
}
