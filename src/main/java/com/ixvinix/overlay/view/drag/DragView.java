/*
 * View that tints its whole area translucently and keeps a scale factor no larger than 1,
 * redrawing whenever the scale is set.
 */
package com.ixvinix.overlay.view.drag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DragView extends View {

    public float scale;

    public DragView(Context context) {
        super(context);
    }

    public void setPaint(Paint paint) {
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        throw null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
      Paint darkPaint = new Paint();
      darkPaint.setStyle(Paint.Style.FILL);
      darkPaint.setColor(0x8800DD11);
      // setAlpha replaces the alpha byte of the colour, so the tint is drawn at 80 of 255.
      darkPaint.setAlpha(80);
      canvas.drawRect(0, 0, getWidth(), getHeight(), darkPaint);
      if (scale < 0.999f) {
        throw null;
      }
      Paint paint = new Paint();
      paint.setAlpha(100);
      canvas.drawBitmap(null, 0, 0, paint);
    }

    public void setScale(float scale) {
        // Example: setScale(1.5f) stores 1; anything at or below 1, negatives included, is kept as
        // given.
        if (scale > 1) {
            scale = 1;
        }
        this.scale = scale;
        invalidate();
    }
}
