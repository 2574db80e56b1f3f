/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.HashMap;

/** Told the events of an ad's web view. */
public interface oj {

    void a(String event, HashMap data);
}
