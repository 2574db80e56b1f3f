/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.ads.internal.client;

/** An ad error: x its code, y its message. */
public final class zze {

    public final int x;
    public final String y;

    public zze(int code, String message) {
        this.x = code;
        this.y = message;
    }
}
