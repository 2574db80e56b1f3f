package animations;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

import animvalues.GridValue;
import app.ads.loader.OnboardingBinding;

/**
 * Fill mode: the indicator being selected takes the selected colour and fills up from its outline
 * (its stroke grows to the radius); the one being left fades back and empties to an outline.
 */
public class GridAnimation extends BaseAnimation {
    public GridValue gridValue;
    public int startValue = -1;
    public int endValue = -1;
    public int radius = -1;
    public int stroke = -1;

    public GridAnimation(OnboardingBinding listener) {
        super(listener);
    }

    @Override
    public Animator createAnimator() {
        return valueAnimator(animation -> {
            GridValue values = gridValue;
            if (values == null) {
                return;
            }
            values.color = SimpleAnimation.intValue(animation, "ANIMATION_COLOR", values.color);
            values.colorReverse = SimpleAnimation.intValue(animation, "ANIMATION_COLOR_REVERSE", values.colorReverse);
            values.radius = SimpleAnimation.intValue(animation, "ANIMATION_RADIUS", values.radius);
            values.radiusReverse = SimpleAnimation.intValue(animation, "ANIMATION_RADIUS_REVERSE", values.radiusReverse);
            values.stroke = SimpleAnimation.intValue(animation, "ANIMATION_STROKE", values.stroke);
            values.strokeReverse = SimpleAnimation.intValue(animation, "ANIMATION_STROKE_REVERSE", values.strokeReverse);
            if (listener != null) {
                listener.update(values);
            }
        });
    }

    public PropertyValuesHolder createColorHolder(boolean reverse) {
        return colorHolder(reverse, startValue, endValue);
    }

    /** The radius stays as it is while the indicator fills. */
    public PropertyValuesHolder createRadiusHolder(boolean reverse) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(reverse ? "ANIMATION_RADIUS_REVERSE" : "ANIMATION_RADIUS", radius, radius);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    /** The stroke grows from the outline to the radius (a filled circle), or back. */
    public PropertyValuesHolder createStrokeHolder(boolean reverse) {
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_STROKE_REVERSE", radius, stroke)
                : PropertyValuesHolder.ofInt("ANIMATION_STROKE", stroke, radius);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    @Override
    public void setProgress(float fraction) {
        seek(fraction);
    }
}
