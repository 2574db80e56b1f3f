/* Stand-in for the message parsing inside Google Play Billing (com.google.android.gms.internal.play_billing), which no registry serves: no billing message is ever parsed here. */
package com.google.android.gms.internal.play_billing;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of billing message strings. */
public final class a0_2 {

    public static final Charset a = StandardCharsets.UTF_8;

    private a0_2() {
    }
}
