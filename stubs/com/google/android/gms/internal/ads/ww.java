/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** An ad response: a its headers (b), f its settings (x). */
public class ww {

    public static final class Part {
        public Object b;
        public Object x;
    }

    /** x.y holds the listeners of the response. */
    public static final class Holder {
        public Object y;
    }

    public static final class Listeners {
        public final Holder x = new Holder();
    }

    public final Part a = new Part();
    public final Listeners g = new Listeners();
    public final Part f = new Part();
}
