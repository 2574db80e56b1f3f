package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under the short name the app's adapters extend: the real adapter calls are
 * handed on to the short-named members the subclasses override.
 */
public abstract class u0_2 extends NotifyingAdapter<u1_2> {

    /** getItemCount() */
    public abstract int e();

    /** onBindViewHolder(holder, position) */
    public abstract void i(u1_2 holder, int position);

    /** onCreateViewHolder(parent, viewType) */
    public abstract u1_2 j(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return e();
    }

    @Override
    public void onBindViewHolder(u1_2 holder, int position) {
        i(holder, position);
    }

    @Override
    public u1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return j(parent, viewType);
    }
}
