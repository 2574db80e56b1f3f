// Neighbour of library code merged into the app (Material's view padding helper, and the page
// indicator's range): four ints a, b, c and d, kept as given and changed in place by their users.
package com.google.android.material.internal;

public final class m0_2 {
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
