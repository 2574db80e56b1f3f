/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's cache store, or (built with a kind) a part of an ad; it keeps nothing. */
public final class ul0 {

    public final int kind;

    public ul0(int kind) {
        this.kind = kind;
    }

    public static ul0 s(Context context) {
        return new ul0(0);
    }

    public void u() {
    }
}
