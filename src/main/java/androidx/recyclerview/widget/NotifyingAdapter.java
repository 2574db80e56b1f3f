package androidx.recyclerview.widget;

/**
 * RecyclerView.Adapter with its change notifications under the short names the app's adapters
 * call: a_3 for the ranged ones and h for notifyDataSetChanged. u0_2 builds on it; an adapter that
 * overrides the real adapter methods itself extends it directly.
 */
public abstract class NotifyingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The adapter's change notifications under their short names. */
    public final v0_2 a_3 = new v0_2(this);

    /** notifyDataSetChanged() */
    public void h() {
        notifyDataSetChanged();
    }
}
