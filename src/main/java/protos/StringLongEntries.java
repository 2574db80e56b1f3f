/*
 * Holds one shared static f0_2, built with STRING and INT64 types and a 0L default.
 */
package protos;

import com.google.protobuf.f0_2;
import com.google.protobuf.s1_2;

public abstract class StringLongEntries {

    public static final f0_2 REGION_LONGS_DEFAULT = new f0_2(
            s1_2.STRING,
            s1_2.INT64, 0L);
}
