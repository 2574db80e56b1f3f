package com.google.protobuf;

/**
 * Stand-in for a protobuf-lite map entry description (protobuf is not on this build's class
 * path): key type, value type and the default value.
 */
public final class f0_2 {
    public final s1_2 keyType;
    public final s1_2 valueType;
    public final Object defaultValue;

    public f0_2(s1_2 keyType, s1_2 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
