package load;

import com.bumptech.glide.load.DecodeFormat;

/**
 * The bitmap formats a decode may prefer (Glide's DecodeFormat).
 */
public final class ColorFormat {

    public static final DecodeFormat PREFER_ARGB_8888 = DecodeFormat.PREFER_ARGB_8888;
    public static final DecodeFormat PREFER_RGB_565 = DecodeFormat.PREFER_RGB_565;

    private ColorFormat() {
    }
}
