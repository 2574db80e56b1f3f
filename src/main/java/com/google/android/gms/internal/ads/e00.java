package com.google.android.gms.internal.ads;

/**
 * The views of the apps tab, in the order AppsTabFragment binds them: a the root, b/c/d the
 * browser button, title and row, e the backdrop, f/g/h_2 the folder button, title and row, i the
 * folder badge, j the main button, k the list, l the search box, m/n/o the widget button, title and
 * row.
 */
public final class e00 {

    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h_2;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;

    // The same views under the names VisibilityAnimatorListener reads: the widget, folder and
    // browser rows with their labels and buttons, and the backdrop.
    public final Object detailActionCreate;
    public final Object detailActionCreateLabel;
    public final Object detailActionCreateFab;
    public final Object detailActionFind;
    public final Object detailActionFindLabel;
    public final Object detailActionFindFab;
    public final Object detailActionAdd;
    public final Object detailActionAddLabel;
    public final Object detailActionAddFab;
    public final Object appsFabBg;

    public e00(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h_2, Object i,
            Object j, Object k, Object l, Object m, Object n, Object o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h_2 = h_2;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.detailActionCreate = o;
        this.detailActionCreateLabel = n;
        this.detailActionCreateFab = m;
        this.detailActionFind = h_2;
        this.detailActionFindLabel = g;
        this.detailActionFindFab = f;
        this.detailActionAdd = d;
        this.detailActionAddLabel = c;
        this.detailActionAddFab = b;
        this.appsFabBg = e;
    }
}
