package androidx.appcompat.app;

import android.view.Window;

import menu.MenuModel;

/**
 * An appcompat activity delegate, as its menu callbacks see it: Q is its window, and p is told
 * that the action menu closed.
 */
public abstract class h0_2 {

    public Window Q;

    public abstract void p(MenuModel menu);
}
