/*
 * Holds one shared static f0_2, built with STRING for both types and a string default.
 */
package protos;

import com.google.protobuf.f0_2;
import com.google.protobuf.s1_2;

public abstract class StringStringEntries {
    public static final f0_2 STR_STRING_DEFAULT = new f0_2(
            s1_2.STRING,
            s1_2.STRING, "");
}
