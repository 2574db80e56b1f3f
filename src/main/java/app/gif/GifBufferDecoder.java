/*
 * Decodes a GIF held in a ByteBuffer into an animated drawable resource. handles accepts the
 * buffer only when animation is not disabled in the options and the parsers identify it as a GIF.
 * decode takes a HeaderParser from a pool shared by all instances and resets it onto a read-only
 * view of the buffer. It returns the parser to the pool when decoding ends. decodeBitmap parses
 * the header, chooses a bitmap config and a power-of-two sample size, and decodes the first frame.
 * It then wraps a FrameScheduler holding that frame in an AnimatedGifDrawable.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import bitmap.FrameDecoderFactory;

import bitmappool.PooledBitmaps;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import drawableres.DrawableResourceWrapper;

import engine.LoadedResource;

import gifcodec.FrameDecoder;
import gifcodec.HeaderInfo;
import gifcodec.HeaderParser;

import holder.StateHolder;

import imagetype.ImageTypeParser;

import load.ColorFormat;
import load.DataDecoder;
import load.DecodeOptions;

import pool.ObjectQueue;

import provider.FrameBitmapProvider;

import utilities.Timing;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

public final class GifBufferDecoder implements DataDecoder {
    private static final String TAG = "BufferGifDecoder";
    public static final FrameDecoderFactory DEFAULT_FACTORY = new FrameDecoderFactory();
    /**
     * Static, so every decoder instance shares one pool of HeaderParsers; decode takes from it
     * inside a block synchronized on the pool.
     */
    public static final ObjectQueue SHARED_POOL = new ObjectQueue(23);
    public final Context context;
    public final ArrayList parsers;
    public final FrameDecoderFactory frameFactory;
    public final FrameBitmapProvider provider;
    public final ObjectQueue pool;

    public GifBufferDecoder(Context context, ArrayList parsers, PooledBitmaps bitmapPool, ArrayPool arrayPool) {
        FrameDecoderFactory factory = DEFAULT_FACTORY;
        // Only the application context is kept, so the decoder does not hold a reference to an
        // activity passed in.
        this.context = context.getApplicationContext();
        this.parsers = parsers;
        frameFactory = factory;
        provider = new FrameBitmapProvider(bitmapPool, arrayPool);
        pool = SHARED_POOL;
    }

    @Override
    public final boolean handles(Object o, DecodeOptions options) throws IOException {
        ByteBuffer source = (ByteBuffer) o;
        // The option is checked first, so a disabled-animation request returns false without the
        // parsers reading the buffer.
        return !(Boolean) options.get(GifDecodeOptions.DISABLE_ANIMATION)
                && ImageTypeParser.getType(parsers, source) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final LoadedResource decode(Object o, int width, int height, DecodeOptions options) {
        ByteBuffer source = (ByteBuffer) o;
        ObjectQueue pool = this.pool;
        HeaderParser excepted;
        synchronized (pool) {
            // Reuses a pooled parser when one is available, otherwise allocates a new one.
            HeaderParser polled = (HeaderParser) ((ArrayDeque) pool.queue).poll();
            excepted = polled == null ? new HeaderParser() : polled;
            // Every parser field is reset before use, so no block, header or size from a
            // previously decoded GIF carries over.
            excepted.rawData = null;
            Arrays.fill(excepted.block, (byte) 0);
            excepted.header = new HeaderInfo();
            excepted.blockSize = 0;
            ((Buffer) (excepted.rawData = source.asReadOnlyBuffer())).position(0);
            // GIF stores multi-byte values little-endian, so the view must use that byte order.
            excepted.rawData.order(ByteOrder.LITTLE_ENDIAN);
        }
        try {
            return decodeBitmap(source, width, height, excepted, options);
        } finally {
            // Released in finally, so the parser returns to the pool even when decodeBitmap throws
            // or returns null.
            this.pool.release(excepted);
        }
    }

    public final DrawableResourceWrapper decodeBitmap(ByteBuffer byteBuffer, int width, int height,
            HeaderParser parser, DecodeOptions options) {
        int timeScale = Timing.millisFactor;
        SystemClock.elapsedRealtimeNanos();
        try {
            HeaderInfo header = parser.parseHeader();
            if (header.frameCount <= 0 || header.status != 0) {
                // If we couldn't decode the GIF, we will end up with a !=0 status and a null
                // frame count.
                return null;
            }
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            // ARGB_8888 is the default; only an explicit PREFER_RGB_565 switches to RGB_565.
            if (options.get(GifDecodeOptions.DECODE_FORMAT) == ColorFormat.PREFER_RGB_565) {
                config = Bitmap.Config.RGB_565;
            }
            // Example: a 400x300 GIF for a 100x100 target gives min(3, 4) = 3, which highestOneBit
            // rounds down to 2; a GIF smaller than the target gives 0, which becomes 1, meaning no
            // subsampling. A width or height of 0 throws ArithmeticException.
            int sampleSize = Math.min(header.height / height, header.width / width);
            sampleSize = Math.max(1, sampleSize != 0 ? Integer.highestOneBit(sampleSize) : 0);
            Log.isLoggable(TAG, Log.VERBOSE);
            FrameDecoder decoder = new FrameDecoder(provider, header, byteBuffer, sampleSize);
            decoder.setDefaultBitmapConfig(config);
            // Advance to the first frame
            decoder.framePointer = (decoder.framePointer + 1) % decoder.header.frameCount;
            Bitmap firstFrame = decoder.getNextFrame();
            // A GIF whose first frame cannot be decoded yields null, the same as a bad header.
            if (firstFrame == null) {
                return null;
            }
            com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.b(context);
            // The first frame is stored in FrameScheduler, where GifFrameTransformation later
            // reads it back through the drawable's state.
            FrameScheduler frameLoader = new FrameScheduler(glide, decoder, width, height, firstFrame);
            StateHolder state = new StateHolder(frameLoader, 2);
            AnimatedGifDrawable gifDrawable = new AnimatedGifDrawable(state);
            return new DrawableResourceWrapper(gifDrawable, 1);
        } finally {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                SystemClock.elapsedRealtimeNanos();
            }
        }
    }
}
