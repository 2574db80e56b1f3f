/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

/** Reads the audio capabilities the SDK's player would use: none, since it plays nothing. */
public final class w71 {

    private w71() {
    }

    public static Object c(Context context, Intent intent, i80 attributes, rf0 device) {
        return null;
    }
}
