package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement script value that still needs evaluating (not served here).
 */
public class q_2 extends n_2 {
}
