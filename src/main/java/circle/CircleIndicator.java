/*
 * Draws one indicator circle on a canvas for the item at index, taking radius, stroke width, scale
 * factor, colors and the selected position from the view options held in state. Nothing is drawn
 * until selectedRenderer is set. The radius is scaled in SCALE mode on a forward draw or in
 * SCALE_DOWN mode on a reverse draw. The color and the paint depend on whether index matches the
 * selected position.
 */
package circle;

import android.graphics.Canvas;
import android.graphics.Paint;

import ui.animation.AnimationMode;

import indicator.IndicatorConfig;
import indicator.IndicatorRenderer;
import indicator.IndicatorState;

import ui.layout.ViewOptions;

public final class CircleIndicator {

    public int centerX;
    public int centerY;
    public int index;
    public IndicatorConfig config;
    public IndicatorState state;
    public IndicatorRenderer fillRenderer;
    public IndicatorRenderer strokeRenderer;
    public IndicatorRenderer highlightRenderer;
    public IndicatorState selectedState;
    public IndicatorRenderer selectedRenderer;
    public IndicatorState unselectedState;
    public IndicatorRenderer overlayRenderer;
    public IndicatorRenderer unselectedRenderer;

    /**
     * reverse decides which scale mode applies. Example: radius 10, scaleFactor 1.5 and SCALE mode
     * give radius 15 with reverse false, but the radius stays 10 with reverse true.
     */
    public final void drawCircle(Canvas drawingCanvas, boolean reverse) {
        if (selectedRenderer == null) {
            return;
        }

        int viewIndex = index;
        int circleCenterX = centerX;
        int circleCenterY = centerY;

        IndicatorState ourState = state;
        ViewOptions ourTabOptions = (ViewOptions) ourState.viewOptions;

        float circleRadius = ourTabOptions.radius;
        int circleStrokeWidth = ourTabOptions.strokeWidth;
        float circleScaleFactor = ourTabOptions.scaleFactor;
        // These values go straight into Paint.setColor, so each one holds a full color.
        int selectedAlpha = ourTabOptions.selectedColor;
        int unselectedAlpha = ourTabOptions.unselectedColor;
        int selectedPosition = ourTabOptions.selectedPosition;
        AnimationMode animationMode = ourTabOptions.getOverflowMode();

        if (animationMode == AnimationMode.SCALE && !reverse || animationMode == AnimationMode.SCALE_DOWN && reverse) {
            circleRadius *= circleScaleFactor;
        }

        int circleColor = viewIndex == selectedPosition ? selectedAlpha : unselectedAlpha;

        // Unselected circles in fill mode are drawn as outlines.
        Paint circlePaint = animationMode == AnimationMode.FILL
                            && viewIndex != selectedPosition
                            ? (Paint) ourState.fillPaint
                            : (Paint) ourState.defaultPaint;

        // Only the fill paint for unselected circles gets its stroke width set here; defaultPaint
        // keeps whatever width it already had.
        if (animationMode == AnimationMode.FILL && viewIndex != selectedPosition) {
            circlePaint.setStrokeWidth(circleStrokeWidth);
        }

        // The paint objects belong to state and are shared, so each draw overwrites the color left
        // by the previous one.
        circlePaint.setColor(circleColor);
        drawingCanvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
    }

}
