package app.ads.loader;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import app.storage.records.Clipboard;
import dao.RoomDao;
import dao.StatementAdapter;
import dao.TabSessionDao;

/**
 * Room's implementation of the clipboard DAO: stores copied texts, one row per text.
 */
public final class ClipboardDao extends RoomDao {
    public final TabSessionDao insertAdapter;
    public final EntityDeletionOrUpdateAdapter<Object> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<Object> updateAdapter;
    public final SharedSQLiteStatement pruneStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public ClipboardDao(AppDatabase_Impl database) {
        super(database);
        this.insertAdapter = new TabSessionDao(database, TabSessionDao.CLIPBOARD);
        this.deleteAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 2);
        this.updateAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 3);
        this.pruneStatement = new StatementAdapter(database, StatementAdapter.PRUNE_CLIPBOARD);
        this.deleteAllStatement = new StatementAdapter(database, StatementAdapter.ALL_CLIPBOARD);
    }

    /** A text already stored is replaced, so it counts once. */
    public void insert(Clipboard clipboard) {
        write(() -> insertAdapter.insert(clipboard));
    }

    public void delete(Clipboard clipboard) {
        write(() -> deleteAdapter.handle(clipboard));
    }

    public void update(Clipboard clipboard) {
        write(() -> updateAdapter.handle(clipboard));
    }

    /** Removes every stored text. */
    public void deleteAll() {
        execute(deleteAllStatement);
    }

    /** Drops the oldest entries beyond the kept number. */
    public void prune() {
        execute(pruneStatement);
    }
}
