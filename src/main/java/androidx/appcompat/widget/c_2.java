package androidx.appcompat.widget;

import android.animation.AnimatorListenerAdapter;

/**
 * An animation listener whose kind picks the owner it belongs to:
 * 4: ContactDialerClickListener's slide; the slide needs nothing done when it ends (the app does
 * not attach that click listener to any view yet).
 */
public final class c_2 extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
