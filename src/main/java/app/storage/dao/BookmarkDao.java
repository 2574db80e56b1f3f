/*
 * Reads the browser overlay's bookmarks of one folder as LiveData through Room. The constructor
 * builds insert, delete and update adapters on the given database. getBookmark binds the folder id
 * into a pooled one-argument query and hands it to the invalidation tracker as a callable, so the
 * list is queried again whenever the Bookmark table changes.
 */
package app.storage.dao;

import androidx.lifecycle.LiveData;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import java.util.List;

import app.ads.loader.MultiEntityDeleteOrUpdateAdapter;
import app.tracking.SqlQuery;
import dao.TabSessionDao;
import queries.QueryCallable;

/**
 * Room's implementation of the bookmark DAO: the browser overlay's bookmarks, by folder.
 */
public final class BookmarkDao {
    public final AppDatabase_Impl database;
    public final TabSessionDao insertAdapter;
    public final MultiEntityDeleteOrUpdateAdapter deleteAdapter;
    public final MultiEntityDeleteOrUpdateAdapter updateAdapter;

    public BookmarkDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TabSessionDao(database, TabSessionDao.BOOKMARK);
        this.deleteAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 0);
        this.updateAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 1);
    }

    /** The bookmarks of one folder, re-read whenever Bookmark changes. */
    public LiveData<List<Object>> getBookmark(int folderId) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM Bookmark WHERE folderId = ?");
        // Index 1 fills the single ? placeholder, and the int folder id is widened to long.
        query.bindLong(1, folderId);
        return database.getInvalidationTracker().createLiveData(new String[]{"Bookmark"}, new QueryCallable(this, query, QueryCallable.BOOKMARK));
    }
}
