/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The SDK's attestation service, which is never bound here. */
public class dl0 extends va_2 {
}
