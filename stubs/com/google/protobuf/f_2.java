package com.google.protobuf;

/**
 * Stand-in for protobuf's array output stream (protobuf is not on this build's class path): the
 * target array and the write position f.
 */
public final class f_2 {
    public final byte[] buffer;
    public final int limit;
    public int f;

    public f_2(int limit, byte[] buffer) {
        this.limit = limit;
        this.buffer = buffer;
    }
}
