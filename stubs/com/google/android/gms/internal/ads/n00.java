/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A small part of an SDK ad. */
public class n00 {

    public final int kind;

    public n00(int kind) {
        this.kind = kind;
    }
}
