// Minimal stand-in for Material's CarouselLayoutManager (Material 1.8 and later; the build uses
// 1.4.0): only the member that the merged lambda in app.settings.ActionRunnable calls. No carousel
// is ever built in this app, so the call never happens.
package com.google.android.material.carousel;

public final class CarouselLayoutManager {
    private CarouselLayoutManager() {
    }

    public void d1() {
    }
}
