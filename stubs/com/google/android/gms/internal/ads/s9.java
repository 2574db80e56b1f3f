/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The network of the SDK, or a holder of the callback y. */
public class s9 {

    public Object y;
}
