package androidx.recyclerview.widget;

/**
 * The change notifications of a u0_2 adapter under the short names its callers use.
 */
public final class v0_2 {
    public final RecyclerView.Adapter<?> adapter;

    public v0_2(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** notifyDataSetChanged() */
    public void b() {
        adapter.notifyDataSetChanged();
    }

    /** notifyItemMoved(from, to) */
    public void c(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    /** notifyItemRangeChanged(start, count, payload) */
    public void d(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    /** notifyItemRangeInserted(start, count) */
    public void e(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    /** notifyItemRangeRemoved(start, count) */
    public void f(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
