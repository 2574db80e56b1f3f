/*
 * Static pass-throughs that each forward their arguments unchanged to a single platform call. The
 * insets setters act on a WindowInsets.Builder that newInsetsBuilder or newInsetsBuilderFrom
 * creates, mutating it in place and returning nothing.
 */
package insets;

import android.graphics.Insets;
import android.media.AudioAttributes;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets) {
        // The new builder starts from the values in the given insets.
        return new WindowInsets.Builder(insets);
    }

    /**
     * Takes visibility before the view, reversed from the view-first order the other helpers use.
     */
    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    /**
     * Acts on an audio attributes builder rather than on window insets.
     */
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
