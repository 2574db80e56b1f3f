/*
 * Coroutine block that runs the tally DAO's cached update/delete statement against the app
 * database and returns Unit. g builds a fresh instance through j with the given continuation and
 * runs its m, which does all the work. The statement is borrowed from the DAO's StatementAdapter
 * and handed back in an outer finally block, so it goes back even when the database calls throw.
 */
package app.overlay.listeners;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.loader.DatabaseHolder;
import app.App;
import dao.StatementAdapter;

public final class ClearDatabaseSuspend extends ef.h implements kf.p_2 {
    public ClearDatabaseSuspend(int arity, cf.f_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final cf.f_2 j(cf.f_2 continuation, Object scope) {
        // Arity 2 is always used here, whatever arity the current instance was built with.
        return new ClearDatabaseSuspend(2, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        tf.u_2 coroutineScope = (tf.u_2) scope;
        ClearDatabaseSuspend suspend = (ClearDatabaseSuspend) j((cf.f_2) continuation, coroutineScope);
        kotlin.Unit instance = ye.i_2.a;
        suspend.m(instance);
        return instance;
    }

    @Override
    public final Object m(Object result) {
        com.bumptech.glide.e_2.t(result);
        // Reads the static App.database, so the app's database must be set up before this block
        // runs.
        DatabaseHolder counterDao = App.database.tallyDao();
        i2.t_2 roomDatabase = (AppDatabase_Impl) counterDao.database;
        roomDatabase.b();
        StatementAdapter clearCounters = counterDao.statementCache;
        // The statement comes from a cache shared through the DAO, so every acquire must be paired
        // with the release below.
        SupportSQLiteStatement statement = clearCounters.acquire();
        // Runs the DAO's shared statement inside a transaction
        try {
            roomDatabase.c();
            try {
                // The affected row count returned by executeUpdateDelete is ignored, so clearing
                // an already empty table behaves the same as clearing a full one.
                statement.executeUpdateDelete();
                roomDatabase.m();
            } finally {
                roomDatabase.j();
            }
        } finally {
            // Releasing in the outer finally returns the statement to the adapter even if the
            // inner calls or their finally step throw.
            clearCounters.release(statement);
        }
        return ye.i_2.a;
    }
}
