package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a value of Google Analytics' measurement script runtime (not served here); m is
 * the undefined value.
 */
public class n_2 {
    public static final n_2 m = new n_2();
}
