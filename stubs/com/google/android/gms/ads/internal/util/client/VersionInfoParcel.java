/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.ads.internal.util.client;

/** The version of the ads SDK a request names. */
public final class VersionInfoParcel {

    public String x = "";
}
