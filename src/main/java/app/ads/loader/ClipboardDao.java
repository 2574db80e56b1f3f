package app.ads.loader;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import app.storage.records.Clipboard;
import dao.StatementAdapter;
import dao.TabSessionDao;

/**
 * Room's implementation of the clipboard DAO: stores copied texts, one row per text.
 */
public final class ClipboardDao {
    public final AppDatabase_Impl database;
    public final TabSessionDao insertAdapter;
    public final EntityDeletionOrUpdateAdapter<Object> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<Object> updateAdapter;
    public final SharedSQLiteStatement pruneStatement;

    public ClipboardDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TabSessionDao(database, TabSessionDao.CLIPBOARD);
        this.deleteAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 2);
        this.updateAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 3);
        this.pruneStatement = new StatementAdapter(database, StatementAdapter.PRUNE_CLIPBOARD);
    }

    /** A text already stored is replaced, so it counts once. */
    public void insert(Clipboard clipboard) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertAdapter.insert(clipboard);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(Clipboard clipboard) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            deleteAdapter.handle(clipboard);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void update(Clipboard clipboard) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            updateAdapter.handle(clipboard);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Removes every stored text. */
    public void deleteAll() {
        database.assertNotMainThread();
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM Clipboard");
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Drops the oldest entries beyond the kept number. */
    public void prune() {
        database.assertNotMainThread();
        SupportSQLiteStatement statement = pruneStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            pruneStatement.release(statement);
        }
    }
}
