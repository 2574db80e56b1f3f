/*
 * Receives one decoded GIF frame and posts it to a handler at the frame's scheduled time. The
 * target always reports the original-size value as its size. onResourceReady stores the bitmap and
 * sends message 1 carrying this target, so the handler can read the frame from resource.
 * onLoadCleared drops the bitmap.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import request.LoadRequest;
import request.SizeCallback;

import target.LoadTarget;

import utilities.Dimensions;

public final class GifFrameTarget implements LoadTarget {
    public LoadRequest request;
    public Bitmap resource;
    public final int width;
    public final int height;
    public final Handler handler;
    public final int frameIndex;
    public final long frameTime;

    public GifFrameTarget(Handler handler, int frameIndex, long frameTime) {
        // Checks the fixed Integer.MIN_VALUE pair used for width and height below, the
        // original-size value the message names, not any constructor argument.
        if (!Dimensions.isValid(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        width = Integer.MIN_VALUE;
        height = Integer.MIN_VALUE;
        this.handler = handler;
        this.frameIndex = frameIndex;
        this.frameTime = frameTime;
    }

    @Override
    public final void onResourceReady(Object o) {
        resource = (Bitmap) o;
        Handler handler = this.handler;
        // sendMessageAtTime treats frameTime as a SystemClock.uptimeMillis time, so callers must
        // pass a time on that clock; the handler receives what=1 with this target as obj.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), frameTime);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {}

    @Override
    public final void getSize(SizeCallback cb) {
        int height = this.height;
        cb.onSizeReady(width, height);
    }

    @Override
    public final void onStart() {}

    @Override
    public final void setRequest(LoadRequest request) {
        this.request = request;
    }

    @Override
    public final void removeCallback(SizeCallback cb) {}

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {}

    @Override
    public final LoadRequest getRequest() {
        return request;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Clearing the reference means a handler that reads resource after the load was cleared
        // gets null.
        resource = null;
    }

    @Override
    public final void onStop() {}

    @Override
    public final void onDestroy() {}
}
