/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The H.265 stream reader of the SDK's player; it keeps the caption reader it is made with. */
public final class o5_2 {

    public final Object seiReader;

    public o5_2(Object seiReader) {
        this.seiReader = seiReader;
    }
}
