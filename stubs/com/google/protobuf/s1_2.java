package com.google.protobuf;

/**
 * Stand-in for protobuf's wire field types (protobuf is not on this build's class path).
 */
public enum s1_2 {
    STRING, INT64
}
