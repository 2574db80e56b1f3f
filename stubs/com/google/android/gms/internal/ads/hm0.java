/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.List;

/**
 * The link to the Play Store's overlay service. The Play Store is not there for the SDK, so a
 * stays null and nothing is shown.
 */
public final class hm0 {

    public static final AdsMessageLog c = new AdsMessageLog();

    public nn a;

    public hm0(Context context) {
    }

    /** Whether the values needed for a request are all there; otherwise the update is told why not. */
    public static boolean c(Object update, String message, List values) {
        for (Object value : values) {
            if (value != null) {
                return true;
            }
        }
        c.b("%s", new Object[]{message});
        return false;
    }
}
