/*
 * Produces a value or runs a side effect chosen by kind each time get is called. Kinds 2 and 3
 * return a new MediaQueue, and kind 1 a new PlayerState with whenReady set to true. Kind 0 deletes
 * every stored notification in one transaction and returns unit, while any other kind calls
 * AppUtils.getRealScreenSize, ignores its result and returns unit.
 */
package app.overlay.listeners;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;
import com.ixvinix.overlay.view.overlay.NotificationsHistoryView;
import com.ixvinix.overlay.view.overlay.PlayerOverlayView;
import com.ixvinix.overlay.view.overlay.SlideshowView;

import core.VoidValue;
import app.ads.loader.BaseMenuBinding;
import app.App;
import functions.NoArgFunction;
import app.media2.MediaQueue;
import app.media2.PlayerState;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.util.AppUtils;

public final class LazyTaskProvider implements NoArgFunction {
    public final int kind;

    public LazyTaskProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        kotlin.Unit unit = VoidValue.INSTANCE;
        switch (this.kind) {
            default: {
                AppUtils.getRealScreenSize();
                return unit;
            }
            case 3: {
                int index = SlideshowView.DEFAULT_INDEX;
                // Each call returns a new queue, so no two callers share one.
                return new MediaQueue();
            }
            case 2: {
                int state = PlayerOverlayView.DEFAULT_FLAG;
                return new MediaQueue();
            }
            case 1: {
                int state = PlayerOverlayView.DEFAULT_FLAG;
                PlayerState playerState = new PlayerState();
                // whenReady is set before the state is returned, so callers always receive it as
                // true.
                playerState.whenReady = true;
                return playerState;
            }
            case 0: {
                int mode = NotificationsHistoryView.DEFAULT_MODE;
                // Removes all stored notifications in one transaction
                BaseMenuBinding dao = App.database.notificationDao();
                AppDatabase_Impl database = dao.db;
                // Throws when called on the main thread; the removeAll menu action builds this
                // kind 0 task, so it must be run elsewhere.
                database.assertNotMainThread();
                SharedSQLiteStatement statement = dao.removeAllStatement;
                SupportSQLiteStatement compiled = statement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        compiled.executeUpdateDelete();
                        // Without marking success, endTransaction rolls the delete back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Released in finally so the shared statement can be acquired again after a
                    // failure.
                    statement.release(compiled);
                }
                return unit;
            }
        }
    }
}
