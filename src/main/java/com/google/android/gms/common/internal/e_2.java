package com.google.android.gms.common.internal;

/**
 * A Play services callback type under its short name; its implementers are handed on as it and
 * are asked for nothing through it.
 */
public interface e_2 {
}
