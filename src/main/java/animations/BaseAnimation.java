package animations;

import android.animation.Animator;
import android.animation.ValueAnimator;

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
}
