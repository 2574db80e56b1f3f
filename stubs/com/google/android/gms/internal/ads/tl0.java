/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** A second store of the SDK; it keeps nothing. */
public final class tl0 {

    public static tl0 g(Context context) {
        return new tl0();
    }

    public void h() {
    }
}
