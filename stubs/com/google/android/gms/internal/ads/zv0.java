/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

/** Output prefixes of keys. */
public final class zv0 {

    public static final o01 a = new o01();

    private zv0() {
    }

    public static o01 a(Integer id) {
        return prefix((byte) 0, id);
    }

    public static o01 b(Integer id) {
        return prefix((byte) 1, id);
    }

    private static o01 prefix(byte type, Integer id) {
        o01 prefix = new o01();
        prefix.a = ByteBuffer.allocate(5).put(type).putInt(id).array();
        return prefix;
    }
}
