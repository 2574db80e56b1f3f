package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/**
 * Stand-in for a group of measurement script operators (not served here): its number and the
 * operators it holds.
 */
public final class s_2 {
    public final int number;
    public final ArrayList<f0_2> a = new ArrayList<>();

    public s_2(int number) {
        this.number = number;
    }
}
