package app.gif;

import android.graphics.Bitmap;

import gifcodec.FrameDecoder;
import load.ResourceTransform;

/**
 * The frames of one decoded GIF at the size asked for: the decoder they come from, the first
 * frame, and the transformation applied to them (set together with the transformed first frame).
 */
public final class FrameScheduler {
    public final com.bumptech.glide.b_2 glide;
    public final FrameDecoder decoder;
    public final int width;
    public final int height;
    public Bitmap firstFrame;
    public ResourceTransform transformation;

    public FrameScheduler(com.bumptech.glide.b_2 glide, FrameDecoder decoder, int width, int height, Bitmap firstFrame) {
        this.glide = glide;
        this.decoder = decoder;
        this.width = width;
        this.height = height;
        this.firstFrame = firstFrame;
    }

    public void setFrameTransformation(ResourceTransform transformation, Bitmap firstFrame) {
        if (transformation == null || firstFrame == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.transformation = transformation;
        this.firstFrame = firstFrame;
    }
}
