/* Stand-in for the message decoding inside the Google Mobile Ads and Play Billing SDKs, which no registry serves. */
package com.google.android.gms.internal.ads;

/** The registers a message decoder passes its results in: y an int, H a long, I an object. */
public final class u3_2 {

    public int y;
    public long H;
    public Object I;
}
