/*
 * Pairs the adapter's current items with a new list in a ListDiffCallback of type 0, so both lists
 * are compared as Clipboard records, and returns what b_2.c produces for it. j creates a fresh
 * instance with the same adapter and list bound to a new continuation. g builds that instance and
 * runs m on it.
 */
package app.adapters;

import java.util.ArrayList;

public final class SidebarDiffCoroutine extends ef.h implements kf.p_2 {

    public final OverlayListAdapter adapter;

    public final ArrayList newItems;

    public SidebarDiffCoroutine(OverlayListAdapter overlayListAdapter, ArrayList arrayList, cf.f_2 continuation) {
        super(2, continuation);
        this.adapter = overlayListAdapter;
        this.newItems = arrayList;
    }

    @Override // ef.h
    public final cf.f_2 j(cf.f_2 continuation, Object obj) {
        ArrayList arrayList = this.newItems;
        return new SidebarDiffCoroutine(this.adapter, arrayList, continuation);
    }

    @Override // kf.p_2
    public final Object g(Object obj, Object obj2) {
        tf.u_2 scope = (tf.u_2) obj;
        return ((SidebarDiffCoroutine) j((cf.f_2) obj2, scope)).m(ye.i_2.a);
    }

    @Override // ef.h
    public final Object m(Object obj) {
        com.bumptech.glide.e_2.t(obj);
        return androidx.recyclerview.widget.b_2.c(new ListDiffCallback(this.adapter.items, this.newItems, 0));
    }
}
