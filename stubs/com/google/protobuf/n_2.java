package com.google.protobuf;

/**
 * Stand-in for a protobuf-lite message builder (protobuf is not on this build's class path): y is
 * the message being built.
 */
public abstract class n_2 {
    protected final Object y;

    protected n_2(p_2 message) {
        this.y = message;
    }

    /** Makes y safe to change; the message here is never shared, so nothing is copied. */
    protected void j() {
    }
}
