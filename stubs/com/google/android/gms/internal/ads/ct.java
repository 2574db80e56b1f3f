/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

/** Handles the parameters of an ad's message. */
public class ct {

    public void p(Map params, List names, String message) {
    }
}
