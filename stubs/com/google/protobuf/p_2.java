package com.google.protobuf;

/**
 * Stand-in for a protobuf-lite message (protobuf is not on this build's class path). It carries
 * no fields, so it serializes to nothing.
 */
public abstract class p_2 {
    /** The serialized size in bytes. */
    public int h(Object schema) {
        return 0;
    }

    /** Writes the message to output; there is nothing to write. */
    public void i(f_2 output) throws java.io.IOException {
    }
}
