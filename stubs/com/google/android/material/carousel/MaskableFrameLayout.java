// Minimal stand-in for Material's MaskableFrameLayout (Material 1.8 and later; the build uses
// 1.4.0): only the static member that the merged lambda in app.serial.MultiModeHandler reads.
package com.google.android.material.carousel;

public final class MaskableFrameLayout {
    public static int J;

    private MaskableFrameLayout() {
    }
}
