/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A cue being built from timed text: a its text, then its place and size. */
public class zu {

    public Object a;
    public float e;
    public int f;
    public int g;
    public float h;
    public float l;
    public float k;
    public int j;
    public int n;

    public Object a() {
        return new wv(a, null, null, null, e, f, g, h, 0, j, k, l, -3.4028235E38f, n, 0.0f);
    }
}
