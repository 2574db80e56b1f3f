/*
 * Runs the statement cached in the tally DAO's statementCache against the app database, with no
 * arguments bound, as work that extends ef.h. g builds a fresh instance through j with arity 2 and
 * runs its m.
 */
package app.overlay.listeners;

import app.App;
import app.ads.loader.DatabaseHolder;
import dao.StatementAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixvinix.overlay.model.room.AppDatabase_Impl;

public final class DatabaseTransactionCoroutine extends ef.h implements kf.p_2 {

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((DatabaseTransactionCoroutine) j((cf.f_2) obj2, (tf.u_2) obj)).m(ye.i_2.a);
    }

    @Override
    public final cf.f_2 j(cf.f_2 continuation, Object obj) {
        return new DatabaseTransactionCoroutine(2, continuation);
    }

    public DatabaseTransactionCoroutine(int i, cf.f_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object m(Object obj) {
        com.bumptech.glide.e_2.t(obj);
        DatabaseHolder tallyDao = App.database.tallyDao();
        i2.t_2 roomDatabase = (AppDatabase_Impl) tallyDao.database;
        roomDatabase.b();
        StatementAdapter cachedQuery = tallyDao.statementCache;
        SupportSQLiteStatement acquire = cachedQuery.acquire();
        // The nested finally blocks keep the order fixed: j() follows c() even when the update
        // throws, and the statement goes back to the cache after that.
        try {
            roomDatabase.c();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.m();
            } finally {
                roomDatabase.j();
            }
        } finally {
            cachedQuery.release(acquire);
        }
        return ye.i_2.a;
    }
}
