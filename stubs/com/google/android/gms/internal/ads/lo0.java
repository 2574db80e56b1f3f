/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** An unmodifiable list of the SDK. */
public class lo0 extends AbstractList {

    public static final jo0 y = new jo0();

    private final List items;

    lo0(List items) {
        this.items = Collections.unmodifiableList(items);
    }

    /** The first size items, as a list. */
    public static bp0 s(int size, Object[] items) {
        return new bp0(Arrays.asList(Arrays.copyOf(items, size)));
    }

    public static lo0 u(Collection items) {
        return new lo0(new ArrayList(items));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
