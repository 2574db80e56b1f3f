/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The container (Q) an ad's view is added to. */
public final class ab0 {

    public Object Q;
}
