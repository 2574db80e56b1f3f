/* Stand-in for Google Play Billing internals (com.google.android.gms.internal.play_billing), which no registry serves. */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** An unmodifiable list: q copies a collection into one, y makes them. */
public class m2_2 extends AbstractList {
    public static final k2_2 y = new k2_2();

    private final List items;

    m2_2(List items) {
        this.items = Collections.unmodifiableList(items);
    }

    public static m2_2 q(Collection items) {
        return new m2_2(new ArrayList(items));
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
