package androidx.recyclerview.widget;

/**
 * DiffUtil.Callback under the short name the app's diff callbacks extend, with DiffUtil's
 * calculateDiff as c.
 */
public abstract class b_2 extends DiffUtil.Callback {

    /** DiffUtil.calculateDiff(callback) */
    public static DiffUtil.DiffResult c(b_2 callback) {
        return DiffUtil.calculateDiff(callback);
    }

    /** areContentsTheSame(oldPosition, newPosition) */
    public abstract boolean a(int oldItemPosition, int newItemPosition);

    /** areItemsTheSame(oldPosition, newPosition) */
    public abstract boolean b(int oldItemPosition, int newItemPosition);

    /** getNewListSize() */
    public abstract int h();

    /** getOldListSize() */
    public abstract int i();

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return a(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return b(oldItemPosition, newItemPosition);
    }

    @Override
    public int getNewListSize() {
        return h();
    }

    @Override
    public int getOldListSize() {
        return i();
    }
}
