package app.ads.loader;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import app.storage.records.Tally;
import dao.StatementAdapter;
import dao.TabSessionDao;
import queries.QueryCallable;

/**
 * Room's implementation of the tally DAO: the counters of the tally overlay (overlayId -1) and
 * of single counter overlays (their own overlayId).
 */
public final class DatabaseHolder {
    public final AppDatabase_Impl database;
    public final TabSessionDao insertAdapter;
    public final MultiEntityDeleteOrUpdateAdapter deleteAdapter;
    public final MultiEntityDeleteOrUpdateAdapter updateAdapter;
    /** Clears the tally overlay's counters. */
    public final StatementAdapter statementCache;

    public DatabaseHolder(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TabSessionDao(database, TabSessionDao.TALLY);
        this.deleteAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 7);
        this.updateAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 8);
        this.statementCache = new StatementAdapter(database, StatementAdapter.CLEAR_TALLIES);
    }

    /** A tally whose id is already stored replaces that row. */
    public void insert(Tally... tallies) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertAdapter.insert(tallies);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insertTally(Tally tally) {
        insert(tally);
    }

    public void update(Tally tally) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            updateAdapter.handle(tally);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void updateTally(Tally tally) {
        update(tally);
    }

    public void delete(Tally tally) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            deleteAdapter.handle(tally);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes every tally of the tally list (overlayId -1); single counters keep theirs. */
    public void deleteAllTallies() {
        database.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement statement = statementCache.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statementCache.release(statement);
        }
    }

    /** The rows the given query selects from Tally, re-read whenever the table changes. */
    public LiveData<java.util.List<Object>> getTallies(SupportSQLiteQuery query) {
        return database.getInvalidationTracker().createLiveData(new String[]{"Tally"}, new QueryCallable(this, query, QueryCallable.TALLIES));
    }
}
