package androidx.recyclerview.widget;

import android.view.View;

/**
 * Opens RecyclerView's child bookkeeping to the app's child helper.
 */
public final class RecyclerViewAccess {

    private RecyclerViewAccess() {
    }

    /** Tells the RecyclerView, its adapter and listeners that the child is detached. */
    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }
}
