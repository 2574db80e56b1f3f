/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A network request of the SDK: J its lock, P who is told when it finishes. */
public abstract class w6_2 {

    public final Object J = new Object();
    public Object P;

    public abstract String b();

    public void d(String marker) {
    }
}
