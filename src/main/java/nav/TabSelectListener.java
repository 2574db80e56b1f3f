package nav;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.j;

import java.lang.reflect.Field;

/**
 * The item-selected listener of a navigation bar that switches the owner activity's tabs; owner is
 * that activity.
 */
public class TabSelectListener implements j {

    public final Object owner;

    public TabSelectListener(Object owner) {
        this.owner = owner;
    }

    /** The tab switch is made by the menu callback that reads this listener; nothing more here. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /** The bar's item-selected listener when it is one of these short-named listeners, else null. */
    public static j of(NavigationBarView bar) {
        try {
            Field field = NavigationBarView.class.getDeclaredField("selectedListener");
            field.setAccessible(true);
            Object listener = field.get(bar);
            return listener instanceof j ? (j) listener : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
