/*
 * Every read of the frame goes through state.target cast to FrameScheduler, so the bitmap drawn
 * and the intrinsic size follow whatever firstFrame holds at that moment. Alpha and colour filter
 * go through one shared Paint and each triggers a redraw.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import holder.StateHolder;

/**
 * The drawable of a decoded GIF. Its state holds the FrameScheduler; it draws the scheduler's
 * first frame, scaled to its bounds.
 */
public final class AnimatedGifDrawable extends Drawable {
    public final StateHolder state;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public AnimatedGifDrawable(StateHolder state) {
        this.state = state;
    }

    private Bitmap frame() {
        return ((FrameScheduler) state.target).firstFrame;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap frame = frame();
        // A missing or recycled frame draws nothing, since drawing a recycled bitmap makes Canvas
        // throw.
        if (frame != null && !frame.isRecycled()) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        Bitmap frame = frame();
        // -1 reports no intrinsic size until a frame exists.
        return frame == null ? -1 : frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        Bitmap frame = frame();
        return frame == null ? -1 : frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported in every case, whatever the frame's pixels.
        return PixelFormat.TRANSPARENT;
    }
}
