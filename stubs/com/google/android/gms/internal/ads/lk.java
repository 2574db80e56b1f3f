/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/** Would fetch the SDK's flags for a request; nothing is fetched. */
public class lk {

    public Object a(JSONObject request) {
        return null;
    }
}
