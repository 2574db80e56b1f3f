package animations;

import animvalues.SizedRangeValue;
import app.ads.loader.OnboardingBinding;

/**
 * Thin-worm mode: the worm's edges move as in worm mode while it gets thinner and back.
 */
public class SmokeAnimation extends SwipeAnimation {
    public SizedRangeValue thinWormValue;

    public SmokeAnimation(OnboardingBinding listener) {
        super(listener);
    }

    /** A new height of the thin worm, from one of its vertical animators. */
    public void onHeightChanged(int height) {
        if (thinWormValue == null) {
            return;
        }
        thinWormValue.height = height;
        if (listener != null) {
            listener.update(thinWormValue);
        }
    }
}
