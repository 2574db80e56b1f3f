/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.io.InputStream;
import java.io.PushbackInputStream;

/** The contents of a cache entry, read for its owner. */
public final class lc_2 extends PushbackInputStream {

    public final pg0 owner;

    public lc_2(pg0 owner, InputStream in) {
        super(in);
        this.owner = owner;
    }
}
