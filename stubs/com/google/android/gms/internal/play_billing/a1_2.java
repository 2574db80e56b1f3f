/* Stand-in for the message parsing inside Google Play Billing (com.google.android.gms.internal.play_billing), which no registry serves: no billing message is ever parsed here. */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;

/** The fields of a billing message that its schema does not know. */
public class a1_2 {

    public final ArrayList tags = new ArrayList();
    public final ArrayList values = new ArrayList();

    public static a1_2 b() {
        return new a1_2();
    }

    public void c(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
