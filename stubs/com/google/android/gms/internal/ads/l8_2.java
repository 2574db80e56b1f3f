/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The SDK's attestation message; only the empty one is ever made. */
public class l8_2 {

    public long flags;

    public static m11 Y() {
        return new m11(new l8_2());
    }

    public static void J(l8_2 message, long value) {
        message.flags = value;
    }

    public static l8_2 t0(byte[] bytes, Object registry) throws zzgyg {
        if (bytes == null) {
            throw new zzgyg("No bytes");
        }
        return new l8_2();
    }
}
