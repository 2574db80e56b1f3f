package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView.LayoutManager under its short names: v the child at an index, B and E a child's
 * decorated left and right, n the width, J and K the left and right padding.
 */
public abstract class d1_2 extends RecyclerView.LayoutManager {

    /** The width, as last laid out. */
    public int n;

    public View v(int index) {
        return getChildAt(index);
    }

    public int J() {
        return getPaddingLeft();
    }

    public int K() {
        return getPaddingRight();
    }

    /** The child's left edge with its item decoration. */
    public static int B(View child) {
        RecyclerView parent = (RecyclerView) child.getParent();
        return parent.getLayoutManager().getDecoratedLeft(child);
    }

    /** The child's right edge with its item decoration. */
    public static int E(View child) {
        RecyclerView parent = (RecyclerView) child.getParent();
        return parent.getLayoutManager().getDecoratedRight(child);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        n = getWidth();
        super.onLayoutChildren(recycler, state);
    }
}
