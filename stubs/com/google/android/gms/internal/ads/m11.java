/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A builder of the SDK's log messages: e() before each change of the message y, c() the result. */
public class m11 {

    public Object y;

    public m11(Object message) {
        this.y = message;
    }

    public void e() {
    }

    public Object c() {
        return y;
    }

    public m11 n() {
        return this;
    }
}
