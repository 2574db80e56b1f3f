/*
 * Returns the view's elevation in pixels, as the platform reports it.
 */
package views;

import android.view.View;

/**
 * A view's elevation.
 */
public final class ViewElevation {
    private ViewElevation() {
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }
}
