/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A media format of the SDK's player: m the MIME type, B the channel count, C the sample rate. */
public class q_2 {

    public String m;
    public int B = -1;
    public int C = -1;
}
