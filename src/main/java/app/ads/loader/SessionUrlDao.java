package app.ads.loader;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import dao.RoomDao;
import dao.StatementAdapter;
import dao.TabSessionDao;

/**
 * Room's implementation of the session url DAO: the urls of the tabs a browser overlay had open,
 * stored per overlay.
 */
public final class SessionUrlDao extends RoomDao {
    public final TabSessionDao insertAdapter;
    public final MultiEntityDeleteOrUpdateAdapter updateAdapter;
    public final StatementAdapter deleteSessionStatement;

    public SessionUrlDao(AppDatabase_Impl database) {
        super(database);
        this.insertAdapter = new TabSessionDao(database, TabSessionDao.SESSION_URL);
        this.updateAdapter = new MultiEntityDeleteOrUpdateAdapter(database, 6);
        this.deleteSessionStatement = new StatementAdapter(database, StatementAdapter.SESSION_OF_OVERLAY);
    }

    /** Removes the stored tabs of one browser overlay. */
    public void deleteSession(int overlayId) {
        execute(deleteSessionStatement, overlayId);
    }
}
