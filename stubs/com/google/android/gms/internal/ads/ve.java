/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The SDK settings the compiled code reads: all off, the ad unit empty. */
public final class ve {

    public static final re_2 a = new re_2("");
    public static final re_2 u5 = new re_2(Boolean.FALSE);
    public static final re_2 M7 = new re_2(Boolean.FALSE);
    public static final re_2 bb = new re_2(Boolean.FALSE);
    public static final re_2 P5 = new re_2(Boolean.FALSE);
    public static final re_2 Cb = new re_2(Boolean.FALSE);

    private ve() {
    }
}
