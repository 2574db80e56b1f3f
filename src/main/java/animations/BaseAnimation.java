package animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.ads.loader.OnboardingBinding;

/**
 * One page-indicator animation: its animator, its length in ms and the binding each new value is
 * handed to. A subclass makes the animator and places it at a fraction of its length.
 */
public abstract class BaseAnimation {
    public static final long DEFAULT_DURATION = 350L;

    public final OnboardingBinding listener;
    public Animator animator;
    public long duration = DEFAULT_DURATION;

    public BaseAnimation(OnboardingBinding listener) {
        this.listener = listener;
        this.animator = createAnimator();
    }

    /** The animator, or null when the caller builds it once the positions are known. */
    public abstract Animator createAnimator();

    /** Places the animation at fraction (0 to 1) of its length, without playing it. */
    public abstract void setProgress(float fraction);

    public BaseAnimation setDuration(long duration) {
        this.duration = duration;
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }
        return this;
    }

    public void start() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    public void end() {
        if (animator != null && animator.isStarted()) {
            animator.end();
        }
    }

    /** Seeks a single value animator, once its values are set. */
    protected final void seek(float fraction) {
        if (animator instanceof ValueAnimator) {
            ValueAnimator valueAnimator = (ValueAnimator) animator;
            if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                valueAnimator.setCurrentPlayTime((long) (fraction * duration));
            }
        }
    }

    /** A value animator of the default length with the indicators' interpolator, handing each value to update. */
    protected static ValueAnimator valueAnimator(ValueAnimator.AnimatorUpdateListener update) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(DEFAULT_DURATION);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(update);
        return valueAnimator;
    }

    /** One part of a set: an int running from from to to over duration, handing each value to update. */
    protected static ValueAnimator intPart(int from, int to, long duration, ValueAnimator.AnimatorUpdateListener update) {
        ValueAnimator part = ValueAnimator.ofInt(from, to);
        part.setInterpolator(new AccelerateDecelerateInterpolator());
        part.setDuration(duration);
        part.addUpdateListener(update);
        return part;
    }

    /** An empty set with the indicators' interpolator: the caller adds its parts once the positions are known. */
    protected static AnimatorSet animatorSet() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    /** The colour holder running forward (the new indicator) or backward (the old one). */
    protected static PropertyValuesHolder colorHolder(boolean reverse, int startValue, int endValue) {
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_COLOR_REVERSE", endValue, startValue)
                : PropertyValuesHolder.ofInt("ANIMATION_COLOR", startValue, endValue);
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }

    /** Seeks the parts of a set that play together, each from its own start delay. */
    protected final void seekParts(float fraction) {
        if (!(animator instanceof AnimatorSet)) {
            return;
        }
        long playTime = (long) (fraction * duration);
        for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
            ValueAnimator part = (ValueAnimator) child;
            long partTime = Math.min(Math.max(playTime - part.getStartDelay(), 0L), part.getDuration());
            part.setCurrentPlayTime(partTime);
        }
    }
}
