package app.storage.dao;

import androidx.lifecycle.LiveData;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import java.util.List;

import app.ads.loader.MultiEntityDeleteOrUpdateAdapter;
import app.tracking.SqlQuery;
import dao.RoomDao;
import dao.StatementAdapter;
import dao.TabSessionDao;
import queries.QueryCallable;

/**
 * Room's implementation of the media DAO: the playlists of the player and slideshow overlays,
 * one row per file, stored per overlay.
 */
public final class MediaDao extends RoomDao {
    public final TabSessionDao insertionAdapter;
    public final MultiEntityDeleteOrUpdateAdapter updateAdapter;
    public final StatementAdapter deleteOfOverlayStatement;
    public final StatementAdapter deleteStatement;

    public MediaDao(AppDatabase_Impl database) {
        super(database);
        this.insertionAdapter = new TabSessionDao(database, TabSessionDao.MEDIA);
        this.updateAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 4);
        this.deleteOfOverlayStatement = new StatementAdapter(database, StatementAdapter.MEDIA_OF_OVERLAY);
        this.deleteStatement = new StatementAdapter(database, StatementAdapter.MEDIA_BY_ID);
    }

    /** Removes one file from its playlist. */
    public void markPlayed(long id) {
        execute(deleteStatement, id);
    }

    /** Removes the playlist of one overlay. */
    public void deleteOfOverlay(int overlayId) {
        execute(deleteOfOverlayStatement, overlayId);
    }

    /** The playlist of one overlay, re-read whenever Media changes. */
    public LiveData<List<Object>> getPlaylist(int overlayId) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM Media WHERE overlayId = ?");
        query.bindLong(1, overlayId);
        return database.getInvalidationTracker().createLiveData(new String[]{"Media"}, new QueryCallable(this, query, QueryCallable.MEDIA));
    }
}
