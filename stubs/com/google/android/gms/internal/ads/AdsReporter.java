/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Would send a ping; the SDK sends nothing here. */
public final class AdsReporter {

    public void report(String url, Object headers, Object body) {
    }
}
