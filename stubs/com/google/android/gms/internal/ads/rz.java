/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The listeners of an SDK ad response. */
public class rz {

    public Object I;
    public Object J;
}
