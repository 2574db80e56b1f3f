/* Stand-in for Google Play Billing internals (com.google.android.gms.internal.play_billing), which no registry serves. */
package com.google.android.gms.internal.play_billing;

/** Makes unmodifiable lists. */
public final class k2_2 {
}
