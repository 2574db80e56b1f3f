package gifcodec;

import com.bumptech.glide.gifdecoder.GifHeaderParser;

import java.nio.ByteBuffer;

/**
 * Reads the header of the GIF in rawData with Glide's GifHeaderParser. A parser is reused: rawData,
 * block, header and blockSize are reset before each GIF.
 */
public final class HeaderParser {

    public ByteBuffer rawData;
    public final byte[] block = new byte[256];
    public HeaderInfo header = new HeaderInfo();
    public int blockSize;

    public HeaderInfo parseHeader() {
        GifHeaderParser parser = new GifHeaderParser();
        parser.setData(rawData.asReadOnlyBuffer());
        header = new HeaderInfo(parser.parseHeader());
        parser.clear();
        return header;
    }
}
