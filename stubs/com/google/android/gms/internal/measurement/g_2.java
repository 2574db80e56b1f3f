package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement script number (not served here).
 */
public class g_2 extends n_2 {
    public final double value;

    public g_2(double value) {
        this.value = value;
    }
}
