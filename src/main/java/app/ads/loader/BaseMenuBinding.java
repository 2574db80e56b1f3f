package app.ads.loader;

import androidx.room.SharedSQLiteStatement;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import app.storage.records.Notification2;
import dao.StatementAdapter;
import dao.TabSessionDao;

/**
 * Room's implementation of the notification DAO: the history of posted notifications that the
 * notifications history overlay shows.
 */
public final class BaseMenuBinding {
    public final AppDatabase_Impl db;
    public final TabSessionDao tabSessionDao;
    public final MultiEntityDeleteOrUpdateAdapter deleteAdapter;
    /** Deletes the notifications of one package. */
    public final SharedSQLiteStatement removeByKeyStatement;
    public final SharedSQLiteStatement removeAllStatement;
    /** Keeps the history to its newest rows after each insert. */
    public final SharedSQLiteStatement workSpecDao;

    public BaseMenuBinding(AppDatabase_Impl db) {
        this.db = db;
        this.tabSessionDao = new TabSessionDao(db, TabSessionDao.NOTIFICATION);
        this.deleteAdapter = new MultiEntityDeleteOrUpdateAdapter(db, 5);
        this.removeByKeyStatement = new StatementAdapter(db, StatementAdapter.NOTIFICATIONS_OF_PACKAGE);
        this.removeAllStatement = new StatementAdapter(db, StatementAdapter.ALL_NOTIFICATIONS);
        this.workSpecDao = new StatementAdapter(db, StatementAdapter.PRUNE_NOTIFICATIONS);
    }

    public void delete(Notification2 notification) {
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            deleteAdapter.handle(notification);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
