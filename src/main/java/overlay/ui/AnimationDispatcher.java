/*
 * Drives one indicator animation, chosen by the ordinal of the options' overflow mode. Each mode
 * owns one slot of the OverlayViewBindings cache. That slot is filled on first use with an
 * animation built from the bindings' searchIcon object. On every call, the mode's inputs are read
 * fresh from the ViewOptions. The animation's animators are rebuilt only when those inputs differ
 * from the values cached on the animation object, and the duration is then applied. The seeking
 * flag decides between jumping to fraction of the duration and starting playback, and the
 * animation that was used is left in animator.
 */
package overlay.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.y_2;

import animations.AppearAnimation;
import animations.BaseAnimation;
import animations.GridAnimation;
import animations.ScaleColorAnimation;
import animations.SimpleAnimation;
import animations.SmokeAnimation;
import animations.SwipeAnimation;
import animations.WaterAnimation;

import animvalues.CoordinateValue;
import animvalues.GridValue;
import animvalues.RangeValue;
import animvalues.ReversibleCoordinateValue;
import animvalues.SizedRangeValue;
import animvalues.WaterValue;

import app.ads.loader.OnboardingBinding;

import com.bumptech.glide.d_2;
import com.google.android.material.internal.m0_2;

import ui.layout.Orientation;
import ui.layout.ViewOptions;

/**
 * Builds or reuses the animation for the current mode of {@link #state}, keeping one instance per
 * mode in {@link #views}, then either seeks it to {@link #fraction} or starts it.
 */
public final class AnimationDispatcher {
    /**
     * Last animation updated by any mode; mode 0 and ordinals above 9 leave it unchanged.
     */
    public BaseAnimation animator;
    /**
     * Used only by mode 0, which calls update(null) on it instead of animating.
     */
    public OnboardingBinding animatorContext;
    /**
     * Seek position as a fraction of the duration, read only when seeking is true; for example,
     * 0.5 with a 400 ms duration seeks to 200 ms in the modes that compute play time inline.
     */
    public float fraction;
    public boolean seeking;
    public ViewOptions state;
    /**
     * Used only as a cache here: each mode owns one slot, and the slot stays null until that mode
     * first runs.
     */
    public OverlayViewBindings views;

    /**
     * Needs state and views set, and animatorContext for mode 0; a null in any of them throws
     * NullPointerException at its first dereference.
     */
    public final void updateAnimation() {
        ViewOptions options = this.state;
        int ordinal = options.getOverflowMode().ordinal();
        OverlayViewBindings bindings = this.views;
        switch (ordinal) {
            case 0: {
                OnboardingBinding context = this.animatorContext;
                context.update(null);
                break;
            }
            // Mode 1 animates between the unselected and selected colors.
            case 1: {
                int endValue = options.selectedColor;
                int startValue = options.unselectedColor;
                long duration = options.animationDuration;
                if (bindings.root == null) {
                    bindings.root = new SimpleAnimation((OnboardingBinding) bindings.searchIcon);
                }
                SimpleAnimation pulse = (SimpleAnimation) bindings.root;
                // Holders are replaced only when an animator already exists and either color
                // changed; the check is skipped entirely while the animation has no animator.
                if (pulse.animator != null && (pulse.startValue != startValue || pulse.endValue != endValue)) {
                    pulse.startValue = startValue;
                    pulse.endValue = endValue;
                    PropertyValuesHolder[] holderArr = {pulse.createColorHolder(false), pulse.createColorHolder(true)};
                    ((ValueAnimator) pulse.animator).setValues(holderArr);
                }
                // Duration is reapplied on every pass, so a changed animationDuration takes effect
                // even when the colors are unchanged.
                pulse.setDuration(duration);
                // Seeking calls setProgress(fraction); otherwise start() plays the animation from
                // its own start.
                if (this.seeking) {
                    pulse.setProgress(this.fraction);
                } else {
                    pulse.start();
                }
                this.animator = pulse;
                break;
            }
            // Mode 2 hands scale, both colors and radius to configure on every pass, with no
            // change check here, unlike mode 1.
            case 2: {
                int endValue2 = options.selectedColor;
                int startValue3 = options.unselectedColor;
                int margin = options.radius;
                float originScale = options.scaleFactor;
                long duration2 = options.animationDuration;
                if (bindings.clearButton == null) {
                    bindings.clearButton = new ScaleColorAnimation((OnboardingBinding) bindings.searchIcon);
                }
                ScaleColorAnimation slide = (ScaleColorAnimation) bindings.clearButton;
                slide.configure(originScale, startValue3, endValue2, margin);
                slide.setDuration(duration2);
                if (this.seeking) {
                    slide.setProgress(this.fraction);
                } else {
                    slide.start();
                }
                this.animator = slide;
                break;
            }
            case 3: {
                // When interactive, the move runs from the selected position to the position being
                // selected; otherwise it runs from the last selected position to the selected one.
                boolean rev = options.interactive;
                int start = rev ? options.selectedPosition : options.lastSelectedPosition;
                int destination = rev ? options.selectingPosition : options.selectedPosition;
                int startValue4 = d_2.k(options, start);
                int endValue3 = d_2.k(options, destination);
                // forward is true only when the destination index is larger; equal indices give
                // false, so with last 3 and selected 1 the move is backward.
                boolean forward = destination > start;
                int margin2 = options.radius;
                long duration3 = options.animationDuration;
                if (bindings.filterField == null) {
                    bindings.filterField = new SwipeAnimation((OnboardingBinding) bindings.searchIcon);
                }
                SwipeAnimation swipe = (SwipeAnimation) bindings.filterField;
                // Any change in the cached inputs builds a fresh AnimatorSet, so the old children
                // are dropped instead of being edited.
                if (swipe.startCoordinate != startValue4 || swipe.endCoordinate != endValue3 || swipe.radius != margin2 || swipe.forward != forward) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    swipe.animator = set;
                    swipe.startCoordinate = startValue4;
                    swipe.endCoordinate = endValue3;
                    swipe.radius = margin2;
                    swipe.forward = forward;
                    RangeValue holder = swipe.wormValue;
                    // The range is reset to one radius either side of the start value; for
                    // example, start 100 with radius 12 gives 88 to 112.
                    holder.start = startValue4 - margin2;
                    holder.end = startValue4 + margin2;
                    m0_2 range = swipe.computeRange(forward);
                    // Each part of the sequence gets half of the duration held before this pass's
                    // setDuration, which runs after this block; 300 ms gives two parts of 150 ms.
                    long half = swipe.duration / 2L;
                    ValueAnimator biggerHorizontal = swipe.createWormAnimator(range.a, range.b, half, false, holder);
                    // The second animator uses the other pair of range values with the reverse
                    // flag, and playSequentially runs it after the first.
                    ValueAnimator biggerHorizontalReverse = swipe.createWormAnimator(range.c, range.d, half, true, holder);
                    ((AnimatorSet) swipe.animator).playSequentially(biggerHorizontal, biggerHorizontalReverse);
                }
                swipe.setDuration(duration3);
                if (this.seeking) {
                    swipe.setProgress(this.fraction);
                } else {
                    swipe.start();
                }
                this.animator = swipe;
                break;
            }
            case 4: {
                boolean rev2 = options.interactive;
                int start2 = rev2 ? options.selectedPosition : options.lastSelectedPosition;
                int destination2 = rev2 ? options.selectingPosition : options.selectedPosition;
                int startValue5 = d_2.k(options, start2);
                int endValue4 = d_2.k(options, destination2);
                long duration4 = options.animationDuration;
                if (bindings.filterLabel == null) {
                    // Built with variant 1. The -1 start and end mark that no coordinates are
                    // recorded yet, so any real value other than -1 counts as a change.
                    SimpleAnimation animator5 = new SimpleAnimation((OnboardingBinding) bindings.searchIcon, 1);
                    animator5.startValue = -1;
                    animator5.endValue = -1;
                    animator5.value = new CoordinateValue();
                    bindings.filterLabel = animator5;
                }
                SimpleAnimation pop = (SimpleAnimation) bindings.filterLabel;
                if (pop.animator != null && (pop.startValue != startValue5 || pop.endValue != endValue4)) {
                    pop.startValue = startValue5;
                    pop.endValue = endValue4;
                    PropertyValuesHolder[] holderArr2 = new PropertyValuesHolder[1];
                    // A single int holder animates ANIMATION_COORDINATE from the start value to
                    // the end value.
                    holderArr2[0] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", startValue5, endValue4);
                    holderArr2[0].setEvaluator(new IntEvaluator());
                    ((ValueAnimator) pop.animator).setValues(holderArr2);
                }
                pop.setDuration(duration4);
                if (this.seeking) {
                    // Seeks inline instead of through setProgress. Play time is fraction times
                    // duration, truncated to a long, so 0.333 with 100 ms gives 33 ms. The seek is
                    // skipped when there is no animator or the animator has no value holders.
                    float fraction = this.fraction;
                    Animator popAnimator = pop.animator;
                    if (popAnimator != null) {
                        long playTime = (long) (fraction * pop.duration);
                        if (((ValueAnimator) popAnimator).getValues() != null && ((ValueAnimator) pop.animator).getValues().length > 0) {
                            ((ValueAnimator) pop.animator).setCurrentPlayTime(playTime);
                        }
                    }
                } else {
                    pop.start();
                }
                this.animator = pop;
                break;
            }
            // Mode 5 animates color, radius and stroke together.
            case 5: {
                int endValue5 = options.selectedColor;
                int startValue6 = options.unselectedColor;
                int titleHeight = options.radius;
                int padding = options.stroke;
                long duration5 = options.animationDuration;
                if (bindings.recyclerView == null) {
                    GridAnimation animator7 = new GridAnimation((OnboardingBinding) bindings.searchIcon);
                    animator7.gridValue = new GridValue();
                    bindings.recyclerView = animator7;
                }
                GridAnimation grid = (GridAnimation) bindings.recyclerView;
                // A change in any of the four cached inputs replaces all six holders, a pair each
                // for color, radius and stroke.
                if (grid.animator != null && (grid.startValue != startValue6 || grid.endValue != endValue5 || grid.radius != titleHeight || grid.stroke != padding)) {
                    grid.startValue = startValue6;
                    grid.endValue = endValue5;
                    grid.radius = titleHeight;
                    grid.stroke = padding;
                    PropertyValuesHolder[] holderArr3 = new PropertyValuesHolder[6];
                    holderArr3[0] = grid.createColorHolder(false);
                    holderArr3[1] = grid.createColorHolder(true);
                    holderArr3[2] = grid.createRadiusHolder(false);
                    holderArr3[3] = grid.createRadiusHolder(true);
                    holderArr3[4] = grid.createStrokeHolder(false);
                    holderArr3[5] = grid.createStrokeHolder(true);
                    ((ValueAnimator) grid.animator).setValues(holderArr3);
                }
                grid.setDuration(duration5);
                if (this.seeking) {
                    grid.setProgress(this.fraction);
                } else {
                    grid.start();
                }
                this.animator = grid;
                break;
            }
            // Positions and direction are chosen exactly as in mode 3.
            case 6: {
                boolean rev3 = options.interactive;
                int start3 = rev3 ? options.selectedPosition : options.lastSelectedPosition;
                int destination3 = rev3 ? options.selectingPosition : options.selectedPosition;
                int startValue7 = d_2.k(options, start3);
                int endValue6 = d_2.k(options, destination3);
                boolean forward2 = destination3 > start3;
                int margin3 = options.radius;
                long duration6 = options.animationDuration;
                if (bindings.anchorView == null) {
                    SmokeAnimation animator9 = new SmokeAnimation((OnboardingBinding) bindings.searchIcon);
                    animator9.thinWormValue = new SizedRangeValue();
                    bindings.anchorView = animator9;
                }
                SmokeAnimation smokeBig = (SmokeAnimation) bindings.anchorView;
                if (smokeBig.startCoordinate != startValue7 || smokeBig.endCoordinate != endValue6 || smokeBig.radius != margin3 || smokeBig.forward != forward2) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    smokeBig.animator = set;
                    smokeBig.startCoordinate = startValue7;
                    smokeBig.endCoordinate = endValue6;
                    smokeBig.radius = margin3;
                    smokeBig.forward = forward2;
                    int[] biggerValues = new int[2];
                    int[] smallerValues = new int[2];
                    // The two vertical animators mirror each other: one runs from 2×radius down to
                    // radius and the other from radius up to 2×radius, so radius 10 gives 20 to 10
                    // and 10 to 20.
                    int biggerSize = margin3 * 2;
                    SizedRangeValue holder2 = smokeBig.thinWormValue;
                    // The range is reset to one radius either side of the start value, with a
                    // height of 2×radius.
                    holder2.start = startValue7 - margin3;
                    holder2.end = startValue7 + margin3;
                    holder2.height = biggerSize;
                    smallerValues[0] = biggerSize;
                    smallerValues[1] = margin3;
                    m0_2 range2 = smokeBig.computeRange(forward2);
                    // Timing uses the current duration D, truncated to whole milliseconds. Each
                    // horizontal animator lasts 0.8 D, and the reverse one starts after 0.2 D, so
                    // both end together at D. The vertical animators last 0.5 D each, and the
                    // growing one starts after 0.5 D. With D = 500 that gives 400, a delay of 100,
                    // and two 250-long runs.
                    double durationHorizontalBigger = smokeBig.duration;
                    long durationHorizontal = (long) (0.5d * durationHorizontalBigger);
                    SizedRangeValue holder3 = smokeBig.thinWormValue;
                    int rangeEnd = range2.b;
                    int rangeStart = range2.a;
                    long durationSideBigger = (long) (0.8d * durationHorizontalBigger);
                    ValueAnimator biggerHorizontal2 = smokeBig.createWormAnimator(rangeStart, rangeEnd, durationSideBigger, false, holder3);
                    SizedRangeValue holder4 = smokeBig.thinWormValue;
                    int reverseEnd = range2.d;
                    ValueAnimator biggerHorizontalReverse2 = smokeBig.createWormAnimator(range2.c, reverseEnd, durationSideBigger, true, holder4);
                    long durationSide = (long) (0.2d * durationHorizontalBigger);
                    biggerHorizontalReverse2.setStartDelay(durationSide);
                    biggerValues[0] = margin3;
                    biggerValues[1] = biggerSize;
                    ValueAnimator smallerVertical = ValueAnimator.ofInt(smallerValues);
                    smallerVertical.setInterpolator(new AccelerateDecelerateInterpolator());
                    smallerVertical.setDuration(durationHorizontal);
                    smallerVertical.addUpdateListener(new y_2(smokeBig, 10));
                    ValueAnimator biggerVertical = ValueAnimator.ofInt(biggerValues);
                    biggerVertical.setInterpolator(new AccelerateDecelerateInterpolator());
                    biggerVertical.setDuration(durationHorizontal);
                    biggerVertical.addUpdateListener(new y_2(smokeBig, 10));
                    biggerVertical.setStartDelay(durationHorizontal);
                    ((AnimatorSet) smokeBig.animator).playTogether(biggerHorizontal2, biggerHorizontalReverse2, smallerVertical, biggerVertical);
                }
                smokeBig.setDuration(duration6);
                if (this.seeking) {
                    // Seeking goes through setSequentialProgress rather than setProgress.
                    smokeBig.setSequentialProgress(this.fraction);
                } else {
                    smokeBig.start();
                }
                this.animator = smokeBig;
                break;
            }
            case 7: {
                boolean rev4 = options.interactive;
                int start4 = rev4 ? options.selectedPosition : options.lastSelectedPosition;
                int destination4 = rev4 ? options.selectingPosition : options.selectedPosition;
                int startValue8 = d_2.k(options, start4);
                int endValue7 = d_2.k(options, destination4);
                // The base size is the horizontal padding in HORIZONTAL orientation and the
                // vertical padding otherwise.
                int baseSize = options.horizontalPadding;
                int smallSize = options.verticalPadding;
                if (options.getOrientation() != Orientation.HORIZONTAL) {
                    baseSize = smallSize;
                }
                int margin4 = options.radius;
                // The height changes from 3×radius+base to radius+base; radius 10 with base 8
                // gives 38 to 18.
                int fromHeight = 3 * margin4 + baseSize;
                int toHeight = baseSize + margin4;
                long duration7 = options.animationDuration;
                if (bindings.emptyLabel == null) {
                    WaterAnimation animator12 = new WaterAnimation((OnboardingBinding) bindings.searchIcon);
                    animator12.waterValue = new WaterValue();
                    bindings.emptyLabel = animator12;
                }
                WaterAnimation waterSmall = (WaterAnimation) bindings.emptyLabel;
                // Here the duration is applied before the change check, while the other rebuilding
                // modes apply it after theirs.
                waterSmall.setDuration(duration7);
                if (waterSmall.startCoordinate != startValue8 || waterSmall.endCoordinate != endValue7 || waterSmall.startHeight != fromHeight || waterSmall.endHeight != toHeight || waterSmall.radius != margin4) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    waterSmall.animator = set;
                    waterSmall.startCoordinate = startValue8;
                    waterSmall.endCoordinate = endValue7;
                    waterSmall.startHeight = fromHeight;
                    waterSmall.endHeight = toHeight;
                    waterSmall.radius = margin4;
                    // Truncated, so radius 10 gives 6.
                    int smallRadius = (int) (margin4 / 1.5d);
                    long durationHorizontal2 = waterSmall.duration;
                    long durationVertical = durationHorizontal2 / 2L;
                    // The horizontal animator spans the full duration D, and the four others span
                    // D/2 each. play/with starts the first height change, the radius shrink and
                    // the horizontal move together. Both before() calls attach to the first height
                    // animator, so the reverse height and radius animators start when it ends at
                    // D/2.
                    ValueAnimator biggerHorizontal3 = waterSmall.createDropAnimator(startValue8, endValue7, durationHorizontal2, 1);
                    ValueAnimator biggerVertical3 = waterSmall.createDropAnimator(fromHeight, toHeight, durationVertical, 2);
                    ValueAnimator smallerVertical3 = waterSmall.createDropAnimator(margin4, smallRadius, durationVertical, 3);
                    ValueAnimator smallerVertical3Reverse = waterSmall.createDropAnimator(toHeight, fromHeight, durationVertical, 2);
                    ValueAnimator biggerVertical3Reverse = waterSmall.createDropAnimator(smallRadius, margin4, durationVertical, 3);
                    ((AnimatorSet) waterSmall.animator).play(biggerVertical3).with(smallerVertical3).with(biggerHorizontal3).before(smallerVertical3Reverse).before(biggerVertical3Reverse);
                }
                // Seeks each child by hand, in the order getChildAnimations returns them. Children
                // before the first one lasting at least the whole duration get the play time
                // unchanged. Children after it get the play time minus their own duration, are
                // clamped to their duration and are skipped while negative.
                if (this.seeking) {
                    float fraction = this.fraction;
                    Animator waterAnimator = waterSmall.animator;
                    if (waterAnimator != null) {
                        long playTime = (long) (fraction * waterSmall.duration);
                        boolean found = false;
                        // Example with D = 400 and fraction 0.75, so play time is 300: a 200 ms
                        // child before the full-length one is clamped to 200, the 400 ms child
                        // gets 300, and a 200 ms child after it gets 100.
                        for (Animator child : ((AnimatorSet) waterAnimator).getChildAnimations()) {
                            ValueAnimator childAnimator = (ValueAnimator) child;
                            long childDuration = childAnimator.getDuration();
                            long childTime;
                            // children after the full-length animator are offset by their own duration
                            if (found) {
                                childTime = playTime - childDuration;
                            } else {
                                childTime = playTime;
                            }
                            if (childTime < 0L) {
                                continue;
                            }
                            if (childTime >= childDuration) {
                                childTime = childDuration;
                            }
                            if (childAnimator.getValues() != null && childAnimator.getValues().length > 0) {
                                childAnimator.setCurrentPlayTime(childTime);
                            }
                            // found is set only after the full-length child has been seeked, so
                            // that child itself gets the unshifted time.
                            if (!found && childDuration >= waterSmall.duration) {
                                found = true;
                            }
                        }
                    }
                } else {
                    waterSmall.start();
                }
                this.animator = waterSmall;
                break;
            }
            case 8: {
                // Positions are chosen exactly as in mode 3, but no direction is derived.
                boolean rev5 = options.interactive;
                int start5 = rev5 ? options.selectedPosition : options.lastSelectedPosition;
                int destination5 = rev5 ? options.selectingPosition : options.selectedPosition;
                int startValue9 = d_2.k(options, start5);
                int endValue8 = d_2.k(options, destination5);
                long duration8 = options.animationDuration;
                if (bindings.imageView == null) {
                    // Built with variant 2 and the same -1 markers as mode 4, but with a
                    // reversible coordinate value.
                    SimpleAnimation animator14 = new SimpleAnimation((OnboardingBinding) bindings.searchIcon, 2);
                    animator14.startValue = -1;
                    animator14.endValue = -1;
                    animator14.value = new ReversibleCoordinateValue();
                    bindings.imageView = animator14;
                }
                SimpleAnimation stripe = (SimpleAnimation) bindings.imageView;
                if (stripe.animator != null && (stripe.startValue != startValue9 || stripe.endValue != endValue8)) {
                    stripe.startValue = startValue9;
                    stripe.endValue = endValue8;
                    PropertyValuesHolder[] holderArr4 = new PropertyValuesHolder[2];
                    // Two holders run in opposite directions: ANIMATION_COORDINATE from start to
                    // end, and ANIMATION_COORDINATE_REVERSE from end to start.
                    holderArr4[0] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", startValue9, endValue8);
                    holderArr4[0].setEvaluator(new IntEvaluator());
                    holderArr4[1] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE_REVERSE", endValue8, startValue9);
                    holderArr4[1].setEvaluator(new IntEvaluator());
                    ((ValueAnimator) stripe.animator).setValues(holderArr4);
                }
                stripe.setDuration(duration8);
                if (this.seeking) {
                    // Seeks inline exactly as mode 4 does.
                    float fraction = this.fraction;
                    Animator stripeAnimator = stripe.animator;
                    if (stripeAnimator != null) {
                        long playTime = (long) (fraction * stripe.duration);
                        if (((ValueAnimator) stripeAnimator).getValues() != null && ((ValueAnimator) stripe.animator).getValues().length > 0) {
                            ((ValueAnimator) stripe.animator).setCurrentPlayTime(playTime);
                        }
                    }
                } else {
                    stripe.start();
                }
                this.animator = stripe;
                break;
            }
            // Mode 9 works like mode 2, passing all values to configure on every pass.
            case 9: {
                int endValue9 = options.selectedColor;
                int startValue10 = options.unselectedColor;
                int margin5 = options.radius;
                float originScale2 = options.scaleFactor;
                long duration9 = options.animationDuration;
                if (bindings.emptyContainer == null) {
                    bindings.emptyContainer = new AppearAnimation((OnboardingBinding) bindings.searchIcon);
                }
                AppearAnimation appear = (AppearAnimation) bindings.emptyContainer;
                appear.configure(originScale2, startValue10, endValue9, margin5);
                appear.setDuration(duration9);
                if (this.seeking) {
                    appear.setProgress(this.fraction);
                } else {
                    appear.start();
                }
                this.animator = appear;
                break;
            }
            // Ordinals above 9 do nothing and keep the previous animator.
            default:
                break;
        }
    }
}
