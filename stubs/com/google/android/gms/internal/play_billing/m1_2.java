/* Stand-in for the message parsing inside Google Play Billing (com.google.android.gms.internal.play_billing), which no registry serves: no billing message is ever parsed here. */
package com.google.android.gms.internal.play_billing;

/** The UTF-8 decoder of billing messages. */
public final class m1_2 {

    public static final k1_2 a = new k1_2();

    private m1_2() {
    }
}
