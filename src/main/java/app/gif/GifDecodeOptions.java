package app.gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

/**
 * The decode options a GIF decode reads (Glide's GifOptions): the preferred bitmap format of the
 * frames, and whether animation is turned off (then the GIF is left to the still-image decoders).
 */
public final class GifDecodeOptions {

    public static final Option<DecodeFormat> DECODE_FORMAT = GifOptions.DECODE_FORMAT;
    public static final Option<Boolean> DISABLE_ANIMATION = GifOptions.DISABLE_ANIMATION;

    private GifDecodeOptions() {
    }
}
