/*
 * f builds the splitter once from an om0's separator character; i then splits each text with it
 * into a list of pieces.
 */
package com.google.android.gms.internal.ads;

import com.google.common.base.Splitter;

import java.util.List;

/**
 * Splits text at a separator, through Guava's Splitter.
 */
public final class tk0 {

    private final Splitter splitter;

    private tk0(Splitter splitter) {
        this.splitter = splitter;
    }

    public static tk0 f(om0 separator) {
        return new tk0(Splitter.on(separator.c));
    }

    public List<String> i(CharSequence text) {
        // Empty pieces are kept: splitting "a,,b" on ',' gives "a", "", "b".
        return splitter.splitToList(text);
    }
}
