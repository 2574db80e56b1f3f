package com.google.android.material.internal;

/**
 * Four ints under the short names a, b, c, d: a view's relative padding (start, top, end, bottom),
 * or the from/to values of an indicator's two moving edges.
 */
public class m0_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public m0_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
