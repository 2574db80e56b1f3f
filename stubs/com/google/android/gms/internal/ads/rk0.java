/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Either the receivers registered for local broadcasts (I, each with its filter), or a group of
 * checkable items of which y are checked.
 */
public final class rk0 {

    public final WeakHashMap I = new WeakHashMap();
    public final Set y = new HashSet();

    /** Checks the item; true when it was not checked before. */
    public boolean a(Object item) {
        return y.add(item);
    }

    /** Unchecks the item; true when it was checked. */
    public boolean d(Object item, Set checked) {
        return checked.remove(item);
    }

    public void c() {
    }
}
