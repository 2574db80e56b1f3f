package animations;

import android.animation.Animator;
import android.animation.ValueAnimator;

import animvalues.WaterValue;
import app.ads.loader.OnboardingBinding;

/**
 * Drop mode: the selected indicator rises and shrinks, moves over and falls back into place.
 */
public class WaterAnimation extends BaseAnimation {
    public WaterValue waterValue;
    public int startCoordinate = -1;
    public int endCoordinate = -1;
    public int startHeight = -1;
    public int endHeight = -1;
    public int radius = -1;

    public WaterAnimation(OnboardingBinding listener) {
        super(listener);
    }

    @Override
    public Animator createAnimator() {
        return animatorSet();
    }

    /** One part of the drop: type 1 moves it, 2 changes its height, 3 its radius. */
    public ValueAnimator createDropAnimator(int from, int to, long duration, final int type) {
        return intPart(from, to, duration, animation -> {
            WaterValue value = waterValue;
            if (value == null) {
                return;
            }
            int animated = (Integer) animation.getAnimatedValue();
            if (type == 1) {
                value.coordinate = animated;
            } else if (type == 2) {
                value.height = animated;
            } else {
                value.radius = animated;
            }
            if (listener != null) {
                listener.update(value);
            }
        });
    }

    /** Seeks each part from the time its own start: the parts after the move follow it. */
    @Override
    public void setProgress(float fraction) {
        seekParts(fraction);
    }
}
