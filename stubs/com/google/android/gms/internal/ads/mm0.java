/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Whether the Play Store's overlay service can be bound: never here. */
public final class mm0 {

    private mm0() {
    }

    public static boolean a(Context context) {
        return false;
    }
}
