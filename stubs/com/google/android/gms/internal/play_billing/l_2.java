/* Stand-in for the message parsing inside Google Play Billing (com.google.android.gms.internal.play_billing), which no registry serves: no billing message is ever parsed here. */
package com.google.android.gms.internal.play_billing;

/** Bytes of a billing message; H is the empty one. */
public class l_2 {

    public static final l_2 H = new l_2(new byte[0]);

    public final byte[] bytes;

    l_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static l_2 n(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return new l_2(copy);
    }
}
