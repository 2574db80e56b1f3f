/*
 * Inserts one Clipboard record through App.database.clipboardDao() as work that extends ef.h. g
 * builds a fresh copy through j that holds the same entry and runs its m, which performs the
 * insert and returns ye.i_2.a.
 */
package app.overlay.listeners;

import app.App;
import app.storage.records.Clipboard;

public final class DatabaseInsertCoroutine extends ef.h implements kf.p_2 {

    public final /* synthetic */ Clipboard entry;

    public DatabaseInsertCoroutine(Clipboard clipboard, cf.f_2 continuation) {
        super(2, continuation);
        this.entry = clipboard;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((DatabaseInsertCoroutine) j((cf.f_2) obj2, (tf.u_2) obj)).m(ye.i_2.a);
    }

    @Override
    public final cf.f_2 j(cf.f_2 continuation, Object obj) {
        return new DatabaseInsertCoroutine(this.entry, continuation);
    }

    @Override
    public final Object m(Object obj) {
        com.bumptech.glide.e_2.t(obj);
        App.database.clipboardDao().insert(this.entry);
        return ye.i_2.a;
    }
}
