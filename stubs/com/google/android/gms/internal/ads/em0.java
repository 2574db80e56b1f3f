/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The session token and app id of a Play Store overlay. */
public final class em0 {

    public final String a;
    public final String b;

    public em0(String sessionToken, String appId) {
        this.a = sessionToken;
        this.b = appId;
    }
}
