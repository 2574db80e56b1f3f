/* Stand-in for the message parsing inside Google Play Billing (com.google.android.gms.internal.play_billing), which no registry serves: no billing message is ever parsed here. */
package com.google.android.gms.internal.play_billing;

import com.google.android.gms.internal.ads.u3_2;

/** The schema of a billing message: a() makes one, h() reads its fields, b() freezes it. */
public interface x0_2 {

    w_2 a();

    void b(Object message);

    void h(Object message, byte[] bytes, int offset, int limit, u3_2 registers) throws zzci;
}
