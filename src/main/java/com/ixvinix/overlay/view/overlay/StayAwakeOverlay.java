/*
 * Overlay whose only job is to keep the display awake. It inflates the shared text overlay layout
 * into itself and sets keep-screen-on on that layout's root, so the screen stays on while the
 * window showing it is visible.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.view.binding.TextOverlayBinding;

import checks.NullChecks;

public final class StayAwakeOverlay extends DummyView {

    public StayAwakeOverlay(Context context) {
        this(context, null);
        NullChecks.checkNotNullParameter("context", context);
    }

    public StayAwakeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkNotNullParameter("context", context);
        TextOverlayBinding inflate = TextOverlayBinding.inflate(LayoutInflater.from(getContext()), this);
        TextOverlayBinding textOverlayBinding = inflate;
        textOverlayBinding.root.setKeepScreenOn(true);
    }
}
