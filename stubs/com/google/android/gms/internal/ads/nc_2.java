/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Adds its part to a message being built. */
public interface nc_2 {

    void d(ke_2 builder);
}
