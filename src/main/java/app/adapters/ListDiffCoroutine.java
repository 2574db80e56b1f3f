/*
 * Runs as a suspendable task that compares an OverlayListAdapter's current items with a new list:
 * m wraps both in a ListDiffCallback and returns what b_2.c gives back for it. g and j create a
 * fresh copy bound to the given continuation before m runs, so each run starts from a new instance
 * holding the same adapter and list.
 */
package app.adapters;

import java.util.ArrayList;

public final class ListDiffCoroutine extends ef.h implements kf.p_2 {
    public final OverlayListAdapter owner;
    public final ArrayList items;

    public ListDiffCoroutine(OverlayListAdapter adapter, ArrayList arrayList, cf.f_2 continuation) {
        super(2, continuation);
        this.owner = adapter;
        this.items = arrayList;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        tf.u_2 coroutineScope = (tf.u_2) scope;
        return ((ListDiffCoroutine) j((cf.f_2) continuation, coroutineScope)).m(ye.i_2.a);
    }

    @Override
    public final cf.f_2 j(cf.f_2 continuation, Object obj) {
        ArrayList arrayList = this.items;
        return new ListDiffCoroutine(this.owner, arrayList, continuation);
    }

    @Override
    public final Object m(Object obj) {
        com.bumptech.glide.e_2.t(obj);
        ArrayList arrayList = this.items;
        OverlayListAdapter adapter = this.owner;
        return androidx.recyclerview.widget.b_2.c(new ListDiffCallback(adapter.items, arrayList, 2));
    }
}
