/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** An ad response: a its headers (b), f its settings (x). */
public class ww {

    public static final class Part {
        public Object b;
        public Object x;
    }

    public final Part a = new Part();
    public final Part f = new Part();
}
