/* Stand-in for the message parsing inside Google Play Billing (com.google.android.gms.internal.play_billing), which no registry serves: no billing message is ever parsed here. */
package com.google.android.gms.internal.play_billing;

/** Decodes UTF-8 for billing messages. */
public class k1_2 {
}
