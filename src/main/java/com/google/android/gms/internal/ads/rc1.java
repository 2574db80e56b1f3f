package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners of a player: e the subscriptions, d what is told when an iteration over them
 * ends, a whether the set was released.
 */
public final class rc1 {

    public final CopyOnWriteArraySet e = new CopyOnWriteArraySet();
    public Object d;
    public boolean a;

    public rc1(Object iterationFinished) {
        this.d = iterationFinished;
    }
}
