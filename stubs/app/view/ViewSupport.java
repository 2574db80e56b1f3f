// Stands in for the core library's per-view animator table (ViewCompat keeps it private), which the
// app's ServiceTask reads while a swiped view settles.
package app.view;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewSupport() {
    }
}
