/*
 * Runs the scale-mode indicator on one value animator whose four holders carry colours and radii
 * for the indicator being selected and the one being left; configure installs them, so it must
 * come before playing or seeking, and each update reads the colours in the parent, then the scaled
 * radii here, into the shared GridValue.
 */
package animations;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import animvalues.GridValue;
import app.ads.loader.OnboardingBinding;

/**
 * The indicator being selected takes the selected colour and grows by scale; the one being left
 * goes back (scale mode).
 */
public class ScaleColorAnimation extends SimpleAnimation {
    public float scale;
    public int radius;

    public ScaleColorAnimation(OnboardingBinding listener) {
        super(listener, 0);
    }

    /** Sets the scale, colours and radius and rebuilds the animated values from them. */
    public void configure(float scale, int startColor, int endColor, int radius) {
        if (animator == null) {
            return;
        }
        // The fields are set first because the holders built below read them.
        this.scale = scale;
        this.startValue = startColor;
        this.endValue = endColor;
        this.radius = radius;
        ((ValueAnimator) animator).setValues(createColorHolder(false), createColorHolder(true),
                createScaleHolder(false), createScaleHolder(true));
    }

    protected int startRadius() {
        return radius;
    }

    protected int endRadius() {
        // The product is truncated: radius 5 and scale 1.5 give 7. AppearAnimation swaps this with
        // startRadius.
        return (int) (radius * scale);
    }

    public PropertyValuesHolder createScaleHolder(boolean reverse) {
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_SCALE_REVERSE", endRadius(), startRadius())
                : PropertyValuesHolder.ofInt("ANIMATION_SCALE", startRadius(), endRadius());
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    @Override
    protected void updateMore(ValueAnimator animation, GridValue values) {
        // The scale holders feed the radius fields; a missing holder keeps the last value.
        values.radius = intValue(animation, "ANIMATION_SCALE", values.radius);
        values.radiusReverse = intValue(animation, "ANIMATION_SCALE_REVERSE", values.radiusReverse);
    }
}
