package com.google.android.exoplayer2.ui;

import com.ixvinix.overlay.view.OverlayHolder;

import core.AppContext;

/**
 * A runnable the overlay holder posts to its drag area (kind 4): once the bar has its size and
 * colour, the bar's transparency is applied, from the overlay's own setting when it overrides the
 * drag-area preferences, else from the "prefs_drag_area_alpha" preference (0 to 100, default 100).
 */
public final class b_2 implements Runnable {
    public final OverlayHolder holder;
    public final boolean useOverride;
    public final int kind;

    public b_2(OverlayHolder holder, boolean useOverride, int kind) {
        this.holder = holder;
        this.useOverride = useOverride;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 4 || holder.dragArea == null) {
            return;
        }
        int alpha = 100;
        if (useOverride) {
            alpha = holder.overlayData.dragAreaAlpha;
        } else {
            final var uri = com.bumptech.glide.d_2.e(2, 100, "prefs_drag_area_alpha");
            try (var cursor = AppContext.get().getContentResolver().query(uri, null, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    final var value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                    alpha = (value == -2) ? 100 : value;
                }
            }
        }
        if (holder.dragArea.getBackground() != null) {
            holder.dragArea.getBackground().mutate().setAlpha(alpha * 255 / 100);
        }
    }
}
