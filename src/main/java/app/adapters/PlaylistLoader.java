/*
 * Two-argument suspend lambda that compares an adapter's current items with a new list through
 * ListDiffCallback and returns the result of b_2.c. invoke makes a fresh instance bound to the
 * given continuation and runs it with Unit.
 */
package app.adapters;

import java.util.ArrayList;

import androidx.recyclerview.widget.b_2;

import com.bumptech.glide.e_2;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import lambdas.SuspendLambda;

import kotlin.Unit;

public final class PlaylistLoader extends SuspendLambda implements Function2 {
    public final OverlayListAdapter adapter;
    public final ArrayList list;

    public PlaylistLoader(OverlayListAdapter recyclerAdapter, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.adapter = recyclerAdapter;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((PlaylistLoader) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Only the adapter and the list are carried into the new instance; the scope argument obj is
     * not kept.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ArrayList list2 = this.list;
        return new PlaylistLoader(this.adapter, list2, continuation);
    }

    /**
     * adapter.items is read when the body runs, not when the lambda is built. Any viewType other
     * than 1 or 3, such as 0 or 2, also selects mode 2.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        e_2.t(obj);
        // The diff result is returned; nothing here assigns adapter.items.
        // The adapter's kind (1 clipboard, 3 playlist, 4 tallies) picks the records the diff compares.
        return b_2.c(new ListDiffCallback(this.adapter.items, this.list, this.adapter.viewType == 1 ? 0 : this.adapter.viewType == 3 ? 1 : 2));
    }
}
