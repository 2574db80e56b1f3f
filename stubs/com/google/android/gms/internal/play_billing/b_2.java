/* Stand-in for Google Play Billing internals (com.google.android.gms.internal.play_billing), which no registry serves. */
package com.google.android.gms.internal.play_billing;

import java.util.Collections;

/** The empty unmodifiable list J. */
public final class b_2 extends m2_2 {
    public static final b_2 J = new b_2();

    private b_2() {
        super(Collections.emptyList());
    }
}
