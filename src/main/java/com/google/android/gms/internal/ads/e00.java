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
    }
}
