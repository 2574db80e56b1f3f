/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Told the outcome of a cache read. */
public interface jc_2 {

    void a(mc_2 entry);

    void b(Exception error);
}
