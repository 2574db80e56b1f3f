package animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.google.android.material.internal.m0_2;

import animvalues.RangeValue;
import app.ads.loader.OnboardingBinding;

/**
 * Worm mode: the selected indicator stretches towards the new position, its leading edge first
 * (first leg), then its trailing edge follows (second leg). The caller builds the set of legs
 * when the positions change.
 */
public class SwipeAnimation extends BaseAnimation {
    public int startCoordinate = -1;
    public int endCoordinate = -1;
    public int radius = -1;
    public boolean forward;
    public RangeValue wormValue = new RangeValue();

    public SwipeAnimation(OnboardingBinding listener) {
        super(listener);
    }

    @Override
    public Animator createAnimator() {
        return animatorSet();
    }

    /**
     * The from and to values of the leading edge (a to b) and of the trailing edge (c to d): moving
     * forward the right edge leads, moving back the left edge does.
     */
    public m0_2 computeRange(boolean forward) {
        if (forward) {
            return new m0_2(startCoordinate + radius, endCoordinate + radius, startCoordinate - radius, endCoordinate - radius);
        }
        return new m0_2(startCoordinate - radius, endCoordinate - radius, startCoordinate + radius, endCoordinate + radius);
    }

    /** One leg: the leading edge (trailing, when trailing is true) moves from from to to. */
    public ValueAnimator createWormAnimator(int from, int to, long duration, final boolean trailing, final RangeValue value) {
        final boolean movingForward = forward;
        return intPart(from, to, duration, animation -> {
            int position = (Integer) animation.getAnimatedValue();
            // Moving forward the right edge (end) leads; moving back the left edge (start) does.
            if (movingForward != trailing) {
                value.end = position;
            } else {
                value.start = position;
            }
            if (listener != null) {
                listener.update(value);
            }
        });
    }

    /** Seeks the legs one after the other: the second starts where the first ends. */
    @Override
    public void setProgress(float fraction) {
        if (!(animator instanceof AnimatorSet)) {
            return;
        }
        long playTime = (long) (fraction * duration);
        for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
            ValueAnimator leg = (ValueAnimator) child;
            long legDuration = leg.getDuration();
            long legTime = Math.min(Math.max(playTime, 0L), legDuration);
            leg.setCurrentPlayTime(legTime);
            playTime -= legDuration;
        }
    }

    /** Seeks children that play together, each from its own start delay. */
    public void setSequentialProgress(float fraction) {
        seekParts(fraction);
    }
}
