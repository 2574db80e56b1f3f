/*
 * Coroutine block that stores one Clipboard record through the clipboard DAO and then calls its
 * prune, returning Unit. j copies the held record into a new instance bound to the given
 * continuation, and g runs that instance's m.
 */
package app.overlay.listeners;

import com.ixvinix.overlay.model.room.AppDatabase;

import app.App;
import app.storage.records.Clipboard;

public final class CounterDaoSuspend extends ef.h implements kf.p_2 {
    /**
     * The record to store is passed on by j, so every copy of the block inserts this same record.
     */
    public final Clipboard clipboard;

    public CounterDaoSuspend(Clipboard clipboard, cf.f_2 continuation) {
        super(2, continuation);
        this.clipboard = clipboard;
    }

    @Override
    public final cf.f_2 j(cf.f_2 continuation, Object scope) {
        return new CounterDaoSuspend(this.clipboard, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        tf.u_2 coroutineScope = (tf.u_2) scope;
        CounterDaoSuspend suspend = (CounterDaoSuspend) j((cf.f_2) continuation, coroutineScope);
        kotlin.Unit unit = ye.i_2.a;
        suspend.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        com.bumptech.glide.e_2.t(result);
        AppDatabase database = App.database;
        AppDatabase appDatabase = App.database;
        appDatabase.clipboardDao().insert(this.clipboard);
        // prune runs after insert, so the new record is already in the table when pruning happens.
        appDatabase.clipboardDao().prune();
        return ye.i_2.a;
    }
}
