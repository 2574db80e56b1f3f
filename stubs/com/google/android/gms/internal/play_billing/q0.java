/* Stand-in for the message parsing inside Google Play Billing (com.google.android.gms.internal.play_billing), which no registry serves: no billing message is ever parsed here. */
package com.google.android.gms.internal.play_billing;

import com.google.android.gms.internal.ads.u3_2;

/** The schema of a billing message that can read groups. */
public abstract class q0 implements x0_2 {

    public abstract int A(Object message, byte[] bytes, int offset, int limit, int endGroup, u3_2 registers);
}
