package androidx.drawerlayout.widget;

import android.view.View;

/**
 * Opens DrawerLayout's drawer check to the app's accessibility action.
 */
public final class DrawerViews {

    private DrawerViews() {
    }

    /** Whether the child is one of the layout's drawers (its gravity is left or right). */
    public static boolean isDrawerView(DrawerLayout layout, View child) {
        return layout.isDrawerView(child);
    }
}
