package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement feature flag (not served here): its owner, name, default value and
 * value type (0 long, 2 boolean, 3 string).
 */
public final class x4_2 {
    public static final Object g = new Object();

    public final Object owner;
    public final String name;
    public final Object defaultValue;
    public final int type;

    public x4_2(Object owner, String name, Object defaultValue, int type) {
        this.owner = owner;
        this.name = name;
        this.defaultValue = defaultValue;
        this.type = type;
    }
}
