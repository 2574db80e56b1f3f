package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement script's require function (not served here).
 */
public final class ha_2 extends n_2 {
    public final b6_2 modules;

    public ha_2(b6_2 modules) {
        this.modules = modules;
    }
}
