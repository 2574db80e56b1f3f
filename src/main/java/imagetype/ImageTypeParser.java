/*
 * Hands the caller's list of header parsers and the buffer to Glide's
 * ImageHeaderParserUtils.getType, which works out the image type from the buffer's header bytes.
 */
package imagetype;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Finds the image type of data from its header (Glide's ImageHeaderParserUtils).
 */
public final class ImageTypeParser {

    private ImageTypeParser() {
    }

    @SuppressWarnings("unchecked")
    public static ImageHeaderParser.ImageType getType(List parsers, ByteBuffer buffer) throws IOException {
        // The unchecked cast only relabels the raw list, so a non-parser element fails when Glide
        // reads it.
        return ImageHeaderParserUtils.getType((List<ImageHeaderParser>) parsers, buffer);
    }
}
