package androidx.drawerlayout.widget;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Opens DrawerLayout's package-private members to the app's copy of the drawer's drag rules
 * (tasks.DrawerDragCallback and the peek task in tasks.DeferredTask); each call is handed to the
 * real DrawerLayout.
 */
public final class DrawerInternals {

    private DrawerInternals() {
    }

    public static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        return layout.findDrawerWithGravity(gravity);
    }

    public static void updateDrawerState(DrawerLayout layout, int state, View activeDrawer) {
        layout.updateDrawerState(state, activeDrawer);
    }

    public static void setDrawerViewOffset(DrawerLayout layout, View drawerView, float slideOffset) {
        layout.setDrawerViewOffset(drawerView, slideOffset);
    }

    public static boolean isDrawerView(DrawerLayout layout, View child) {
        return layout.isDrawerView(child);
    }

    /** True when drawerView sits on the absolute side gravity (Gravity.LEFT or RIGHT). */
    public static boolean isOnSide(DrawerLayout layout, int gravity, View drawerView) {
        return layout.checkDrawerViewAbsoluteGravity(drawerView, gravity);
    }

    public static float onScreen(DrawerLayout.LayoutParams params) {
        return params.onScreen;
    }

    public static void setPeeking(DrawerLayout.LayoutParams params, boolean peeking) {
        params.isPeeking = peeking;
    }

    /** Whether the children were already sent the ACTION_CANCEL of the current gesture. */
    public static boolean childrenCanceledTouch(DrawerLayout layout) {
        try {
            return childrenCanceledField().getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public static void setChildrenCanceledTouch(DrawerLayout layout, boolean canceled) {
        try {
            childrenCanceledField().setBoolean(layout, canceled);
        } catch (ReflectiveOperationException e) {
            // The flag only keeps the cancel from going out twice; without it nothing else changes.
        }
    }

    private static Field childrenCanceledField() throws NoSuchFieldException {
        Field field = DrawerLayout.class.getDeclaredField("mChildrenCanceledTouch");
        field.setAccessible(true);
        return field;
    }
}
