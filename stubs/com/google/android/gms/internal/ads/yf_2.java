/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** SDK settings of the flag fetch: b whether to send the package, c its version, d how long fetched flags last. */
public final class yf_2 {

    public static final re_2 b = new re_2(Boolean.FALSE);
    public static final re_2 c = new re_2("");
    public static final re_2 d = new re_2(Long.valueOf(Long.MAX_VALUE));

    private yf_2() {
    }
}
