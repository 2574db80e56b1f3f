package dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

/**
 * What Room's DAO implementations of the app database share: each write runs off the main thread, in one
 * transaction.
 */
public abstract class RoomDao {
    public final AppDatabase_Impl database;

    protected RoomDao(AppDatabase_Impl database) {
        this.database = database;
    }

    /** Runs work in one transaction, off the main thread. */
    protected final void write(Runnable work) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            work.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Runs a shared update or delete statement, its arguments bound to values, in one transaction. */
    protected final void execute(SharedSQLiteStatement shared, long... values) {
        database.assertNotMainThread();
        SupportSQLiteStatement statement = shared.acquire();
        for (int i = 0; i < values.length; i++) {
            statement.bindLong(i + 1, values[i]);
        }
        try {
            write(statement::executeUpdateDelete);
        } finally {
            shared.release(statement);
        }
    }
}
