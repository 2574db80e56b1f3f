/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Opens the SDK's offline store. */
public final class sl0 {

    private sl0() {
    }

    public static rl0 f(Context context) {
        return new rl0();
    }
}
