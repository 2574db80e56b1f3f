package animations;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import animvalues.CoordinateValue;
import animvalues.GridValue;
import animvalues.ReversibleCoordinateValue;
import app.ads.loader.OnboardingBinding;

/**
 * A single value animator between startValue and endValue. Kind 0 fades the colour of the
 * indicator being selected in and of the one being left out (value: GridValue); kind 1 slides the
 * selected indicator (CoordinateValue); kind 2 swaps two indicators (ReversibleCoordinateValue).
 */
public class SimpleAnimation extends BaseAnimation {
    public final int kind;
    public int startValue;
    public int endValue;
    public Object value;

    public SimpleAnimation(OnboardingBinding listener) {
        this(listener, 0);
    }

    public SimpleAnimation(OnboardingBinding listener, int kind) {
        super(listener);
        this.kind = kind;
        if (kind == 0) {
            value = new GridValue();
        }
    }

    @Override
    public Animator createAnimator() {
        return valueAnimator(this::onUpdate);
    }

    /** The colour holder running forward (the new indicator) or backward (the old one). */
    public PropertyValuesHolder createColorHolder(boolean reverse) {
        return colorHolder(reverse, startValue, endValue);
    }

    @Override
    public void setProgress(float fraction) {
        seek(fraction);
    }

    private void onUpdate(ValueAnimator animation) {
        if (kind == 0) {
            GridValue colors = (GridValue) value;
            colors.color = intValue(animation, "ANIMATION_COLOR", colors.color);
            colors.colorReverse = intValue(animation, "ANIMATION_COLOR_REVERSE", colors.colorReverse);
            updateMore(animation, colors);
        } else {
            CoordinateValue position = (CoordinateValue) value;
            position.coordinate = intValue(animation, "ANIMATION_COORDINATE", position.coordinate);
            if (position instanceof ReversibleCoordinateValue) {
                ReversibleCoordinateValue swap = (ReversibleCoordinateValue) position;
                swap.coordinateReverse = intValue(animation, "ANIMATION_COORDINATE_REVERSE", swap.coordinateReverse);
            }
        }
        if (listener != null) {
            listener.update(value);
        }
    }

    /** Reads the further values a subclass animates along with the colours. */
    protected void updateMore(ValueAnimator animation, GridValue values) {
    }

    static int intValue(ValueAnimator animation, String property, int fallback) {
        Object animated = animation.getAnimatedValue(property);
        return animated instanceof Integer ? (Integer) animated : fallback;
    }
}
