/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Told how long the SDK's requests took: g a metric, q an HTTP call. */
public interface bl0 {

    void g(int metric, long startedAt);

    void q(String httpMethod, long startedAt, int inputBytes);
}
