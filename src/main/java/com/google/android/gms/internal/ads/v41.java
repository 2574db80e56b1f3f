package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the direct children of a view group, in order; removing through the iterator
 * removes the child from the group.
 */
public final class v41 implements Iterator<View> {

    private final ViewGroup group;
    public final int kind;
    private int index;

    public v41(ViewGroup group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        View child = group.getChildAt(index++);
        if (child == null) {
            throw new IndexOutOfBoundsException();
        }
        return child;
    }

    @Override
    public void remove() {
        if (index == 0) {
            throw new IllegalStateException();
        }
        group.removeViewAt(--index);
    }
}
