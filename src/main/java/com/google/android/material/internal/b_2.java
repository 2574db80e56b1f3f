package com.google.android.material.internal;

import android.graphics.Typeface;

/**
 * A text helper of a Material view, as its font callback sees it: o sets the typeface and says
 * whether it changed, i recalculates the text layout (forced or not).
 */
public interface b_2 {

    boolean o(Typeface typeface);

    void i(boolean force);
}
