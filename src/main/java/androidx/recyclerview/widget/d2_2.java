package androidx.recyclerview.widget;

import android.view.View;

/**
 * The callback a view-bounds check reads a layout through: t the child at an index, l and v a
 * child's start and end, b and u the parent's end and start.
 */
public interface d2_2 {

    View t(int index);

    int l(View view);

    int v(View view);

    int b();

    int u();
}
