package animations;

import app.ads.loader.OnboardingBinding;

/**
 * Like the scale mode the other way round: the indicator being selected shrinks from its scaled
 * size to its radius while the one being left grows (scale-down mode).
 */
public class AppearAnimation extends ScaleColorAnimation {
    public AppearAnimation(OnboardingBinding listener) {
        super(listener);
    }

    @Override
    protected int startRadius() {
        return (int) (radius * scale);
    }

    @Override
    protected int endRadius() {
        return radius;
    }
}
