package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

/**
 * The background step of a g_2 list submit: diffs the old list against the new one with the
 * differ's item callback, then on the main thread, if no newer list was submitted meanwhile,
 * makes the new list current and sends the changes to the adapter.
 */
public final class e_2 implements Runnable {
    public final g_2 differ;
    public final List oldList;
    public final List newList;
    public final int generation;

    public e_2(g_2 differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                if (oldItem == null || newItem == null) {
                    return oldItem == newItem;
                }
                return differ.c.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                if (oldItem == null || newItem == null) {
                    return oldItem == newItem;
                }
                return differ.c.areContentsTheSame(oldItem, newItem);
            }
        });
        differ.d.post(() -> {
            if (differ.g != generation) {
                return;
            }
            differ.e = newList;
            differ.f = Collections.unmodifiableList(newList);
            result.dispatchUpdatesTo(differ.a);
            differ.a();
        });
    }
}
