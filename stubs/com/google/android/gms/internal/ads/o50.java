/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/** Reports SDK events with the base parameters a; the reports are sent nowhere. */
public class o50 {

    public final HashMap a = new HashMap();

    public void b(Map params, boolean immediate) {
    }
}
