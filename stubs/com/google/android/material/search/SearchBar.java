// Minimal stand-in for Material's SearchBar (Material 1.8 and later; the build uses 1.4.0): the
// type that app.overlay.background.SdkRequestHelpers takes; no search bar is ever built here.
package com.google.android.material.search;

import android.content.Context;
import android.widget.FrameLayout;

public class SearchBar extends FrameLayout {
    public SearchBar(Context context) {
        super(context);
    }
}
