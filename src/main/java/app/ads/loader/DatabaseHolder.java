package app.ads.loader;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import app.storage.records.Tally;
import dao.RoomDao;
import dao.StatementAdapter;
import dao.TabSessionDao;
import queries.QueryCallable;

/**
 * Room's implementation of the tally DAO: the counters of the tally overlay (overlayId -1) and
 * of single counter overlays (their own overlayId).
 */
public final class DatabaseHolder extends RoomDao {
    public final TabSessionDao insertAdapter;
    public final MultiEntityDeleteOrUpdateAdapter deleteAdapter;
    public final MultiEntityDeleteOrUpdateAdapter updateAdapter;
    /** Clears the tally overlay's counters. */
    public final StatementAdapter statementCache;

    public DatabaseHolder(AppDatabase_Impl database) {
        super(database);
        this.insertAdapter = new TabSessionDao(database, TabSessionDao.TALLY);
        this.deleteAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 7);
        this.updateAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 8);
        this.statementCache = new StatementAdapter(database, StatementAdapter.CLEAR_TALLIES);
    }

    /** A tally whose id is already stored replaces that row. */
    public void insert(Tally... tallies) {
        write(() -> insertAdapter.insert(tallies));
    }

    public void insertTally(Tally tally) {
        insert(tally);
    }

    public void update(Tally tally) {
        write(() -> updateAdapter.handle(tally));
    }

    public void updateTally(Tally tally) {
        update(tally);
    }

    public void delete(Tally tally) {
        write(() -> deleteAdapter.handle(tally));
    }

    /** Deletes every tally of the tally list (overlayId -1); single counters keep theirs. */
    public void deleteAllTallies() {
        execute(statementCache);
    }

    /** The rows the given query selects from Tally, re-read whenever the table changes. */
    public LiveData<java.util.List<Object>> getTallies(SupportSQLiteQuery query) {
        return database.getInvalidationTracker().createLiveData(new String[]{"Tally"}, new QueryCallable(this, query, QueryCallable.TALLIES));
    }
}
