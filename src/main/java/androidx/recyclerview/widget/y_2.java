package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

import animations.SmokeAnimation;

/**
 * A value-animator update listener picked by kind. Kind 10 hands the new height to a thin-worm
 * page-indicator animation.
 */
public final class y_2 implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public y_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 10) {
            ((SmokeAnimation) owner).onHeightChanged((Integer) animation.getAnimatedValue());
        }
    }
}
