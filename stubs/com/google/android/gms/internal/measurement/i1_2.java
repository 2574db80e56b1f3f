package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement script's platform module (not served here).
 */
public final class i1_2 extends n_2 {
}
