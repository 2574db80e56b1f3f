/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** Bytes of the SDK, joined from chunks. */
public class y01 {

    final byte[] bytes;

    y01(byte[] bytes) {
        this.bytes = bytes;
    }

    public static w01 z(byte[] buffer, int offset, int count) {
        byte[] copy = new byte[count];
        System.arraycopy(buffer, offset, copy, 0, count);
        return new w01(copy);
    }

    public static y01 y(List chunks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object chunk : chunks) {
            byte[] part = ((y01) chunk).bytes;
            out.write(part, 0, part.length);
        }
        return new y01(out.toByteArray());
    }

    public byte[] h() {
        return bytes.clone();
    }
}
