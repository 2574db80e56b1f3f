/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A request to show the Play Store overlay of an ad: b is the app id. */
public final class cm0 {

    public String b;
}
