package gifcodec;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.nio.ByteBuffer;

/**
 * Decodes the frames of a GIF with Glide's StandardGifDecoder. framePointer is the frame
 * getNextFrame decodes; it starts at -1, before the first frame.
 */
public final class FrameDecoder {

    public final HeaderInfo header;
    public final StandardGifDecoder decoder;
    public int framePointer = -1;

    /** bitmapProvider is the GifDecoder.BitmapProvider that gives and takes back the frames. */
    public FrameDecoder(Object bitmapProvider, HeaderInfo header, ByteBuffer data, int sampleSize) {
        this.header = header;
        this.decoder = new StandardGifDecoder((GifDecoder.BitmapProvider) bitmapProvider, header.gifHeader, data,
                sampleSize);
    }

    public void setDefaultBitmapConfig(Bitmap.Config config) {
        decoder.setDefaultBitmapConfig(config);
    }

    /** Decodes the frame at framePointer; null when it can't be decoded. */
    public Bitmap getNextFrame() {
        for (int step = 0; step < header.frameCount && decoder.getCurrentFrameIndex() != framePointer; step++) {
            decoder.advance();
        }
        return decoder.getNextFrame();
    }
}
