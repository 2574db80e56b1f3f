package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement script control value (not served here).
 */
public class o_2 extends n_2 {
}
