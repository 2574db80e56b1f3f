// Neighbour of Material's view padding helper code that md.AppServiceProvider holds: the listener
// it implements, told the view, its insets and its starting padding, returning the insets.
package com.google.android.material.internal;

import android.view.View;

import app.insets.ViewInsets;

public interface l0_2 {
    ViewInsets d(View view, ViewInsets insets, m0_2 padding);
}
