/* Stand-in for the message parsing inside Google Play Billing (com.google.android.gms.internal.play_billing), which no registry serves: no billing message is ever parsed here. */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;

/** A list of a billing message's repeated field. */
public class i_2 extends ArrayList {
}
